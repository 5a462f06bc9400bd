/*
 * Immutable holder of the context passed in; it offers nothing beyond that field.
 */
package app.core;

import android.content.Context;

/** What {@link SystemServiceProvider} kind 1 supplies: built on the context it was given. */
public final class ContextResource {
    public final Context context;

    public ContextResource(Context context) {
        this.context = context;
    }
}
