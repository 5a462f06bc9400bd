/*
 * A static-only helper that marks an Options object as prepared.
 */
package app.core;

// Prepares client options before they are used.
public final class OptionsInitializer {
    /**
     * A private constructor keeps instances from being made.
     */
    private OptionsInitializer() {
    }

    /**
     * Only sets the flag; the option values are left unchanged, and calling it again is harmless.
     */
    public static void initialize(Options options) {
        options.initialized = true;
    }
}
