/*
 * Static helper that adds one item and starts the next in a single call, so every chain ends with
 * one item that has not yet been added.
 */
package app.core;

/**
 * Helper for building a run of settings items one after another.
 */
public final class PreferenceChain {
    private PreferenceChain() {
    }

    /**
     * Adds previous to screen and returns a new item with the given key, which the caller fills
     * in and passes on to the next call or adds itself.
     */
    public static PreferenceItem withItem(PreferenceScreenBuilder screen, PreferenceItem previous, String key) {
        screen.addItem(previous);
        return new PreferenceItem(key);
    }
}
