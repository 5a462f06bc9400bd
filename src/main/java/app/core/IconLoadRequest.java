/*
 * Immutable request. The target is accepted as IconTarget but stored as Object, so readers cast it
 * back, and scope is untyped.
 */
package app.core;

import android.content.Context;

// A request to load an icon into a target within a coroutine scope.
public final class IconLoadRequest {
    public final Context context;
    public final Object iconTarget;
    public final Object scope;

    public IconLoadRequest(Context context, IconTarget iconTarget, Object scope) {
        this.context = context;
        this.iconTarget = iconTarget;
        this.scope = scope;
    }
}
