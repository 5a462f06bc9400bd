package app.core;

/**
 * The setup screen of the launcher, opened from a tip card.
 */
public interface SetupScreen {
    /** Shows the setup screen. */
    void show();
}
