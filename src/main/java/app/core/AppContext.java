/*
 * Holds one Context reference, fixed at construction, with no logic of its own.
 */
package app.core;

import android.content.Context;

// The application context, wrapped so it can be told apart from other contexts.
public final class AppContext {
    public final Context context;

    public AppContext(Context context) {
        this.context = context;
    }
}
