/*
 * A non-final holder of one context, so a subclass can be bound under this type.
 */
package app.core;

import android.content.Context;

/** Holds the application context for the components the container builds. */
public class ContextStore {
    public final Context context;

    public ContextStore(Context context) {
        this.context = context;
    }
}
