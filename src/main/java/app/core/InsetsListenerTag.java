/*
 * Immutable pairing of one callback with a view tag; the callback cannot be swapped afterwards.
 */
package app.core;

/**
 * The view tag marking a view whose insets animations go to callback.
 */
public final class InsetsListenerTag {
    public final InsetsCallback callback;

    public InsetsListenerTag(InsetsCallback callback) {
        this.callback = callback;
    }
}
