package app.core;

/**
 * The first-run setup flow, started from a tip card.
 */
public interface SetupController {
    /** Starts the setup flow. */
    void start();
}
