/*
 * Adds nothing to ContextStore; the context goes straight to the superclass.
 */
package app.core;

import android.content.Context;

/** The context store bound in the container, also handed out as ContextStore. */
public final class ContextStoreImpl extends ContextStore {
    public ContextStoreImpl(Context context) {
        super(context);
    }
}
