package app.core;

/**
 * The help screen, opened from a tip card.
 */
public interface HelpController {
    /** Opens the help screen. */
    void open();
}
