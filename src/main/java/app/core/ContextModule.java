/*
 * Immutable holder of one context, set once by the constructor.
 */
package app.core;

import android.content.Context;

// Provides the application context to the dependency graph.
public final class ContextModule {
    public final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }
}
