/*
 * Groups the context, sheet, title, message and action text views, and the accessibility delegate
 * that a sheet tile binds into, all final after construction. The sheet is untyped, so its real
 * type is known only to the code that reads it.
 */
package app.core;

import android.content.Context;
import android.widget.TextView;

/** The views and helpers a sheet tile binds into. */
public final class TileSpec {
    public final Context context;
    public final Object sheet;
    public final TextView titleView;
    public final TextView messageView;
    public final TextView actionView;
    public final AccessibilityDelegate2 delegate;

    public TileSpec(Context context, Object sheet, TextView titleView, TextView messageView, TextView actionView,
            AccessibilityDelegate2 delegate) {
        this.context = context;
        this.sheet = sheet;
        this.titleView = titleView;
        this.messageView = messageView;
        this.actionView = actionView;
        this.delegate = delegate;
    }
}
