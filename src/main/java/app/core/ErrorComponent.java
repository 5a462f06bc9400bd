/*
 * Pairs a context with the loader that a retry tap reloads.
 */
package app.core;

import android.content.Context;

/** Error row: its context and the loader a retry refreshes. */
public final class ErrorComponent {
    public final Context viewScope;
    public final Loader eventBus;

    public ErrorComponent(Context viewScope, Loader eventBus) {
        this.viewScope = viewScope;
        this.eventBus = eventBus;
    }

    /**
     * Subclasses implement refresh. isLoading is a plain public field with no synchronization,
     * read and set by callers.
     */
    public abstract static class Loader {
        public boolean isLoading;

        public abstract void refresh();
    }
}
