/*
 * Static factory of outgoing intents; create builds a view intent on the calendar provider's time
 * path.
 */
package app.core;

import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.provider.CalendarContract;

/** Intents of the actions that open other apps. */
public final class IntentFactory {
    /** The calendar app at the current time. */
    public static Intent create(AgendaAction action) {
        Uri.Builder builder = CalendarContract.CONTENT_URI.buildUpon().appendPath("time");
        // Appends the current epoch milliseconds as the last path segment, so calendar apps open
        // at the present moment.
        ContentUris.appendId(builder, System.currentTimeMillis());
        return new Intent(Intent.ACTION_VIEW).setData(builder.build());
    }
}
