/*
 * Base for screens that show calendar content; subclasses keep the given context and rebuild their
 * content in refresh.
 */
package app.core;

import android.content.Context;

// A screen showing calendar content; refreshed after the calendar app was opened or settings changed.
public abstract class CalendarHost {
    public final Context context;

    protected CalendarHost(Context context) {
        this.context = context;
    }

    public abstract void refresh();
}
