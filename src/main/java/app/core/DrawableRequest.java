/*
 * Holds the Context a drawable request loads with; it is set once and never changes.
 */
package app.core;

import android.content.Context;

/** A request for a drawable, loaded with its context. */
public class DrawableRequest {
    public final Context context;

    public DrawableRequest(Context context) {
        this.context = context;
    }
}
