/*
 * Immutable list entry that binds a request value to its position and view type, along with the
 * context it is shown in.
 */
package app.core;

import android.content.Context;

/** A list item for a request: its value at a position, of a given type. */
public class RequestItem {
    public final Context context;
    public final Object value;
    public final int position;
    public final int type;

    public RequestItem(Context context, Object value, int position, int type) {
        this.context = context;
        this.value = value;
        this.position = position;
        this.type = type;
    }
}
