/*
 * Immutable pair of a context and a count. The count is kept as given, even when it is zero or
 * negative.
 */
package app.core;

import android.content.Context;

// Count badge of the home screen's action button: the number of pending items it shows.
public final class BadgeIcon {
    public final Context context;
    public final int count;

    public BadgeIcon(Context context, int count) {
        this.context = context;
        this.count = count;
    }
}
