/*
 * Callers run their queries through one object and call close once they are finished.
 */
package app.core;

import android.database.Cursor;
import android.net.Uri;

// Queries a content provider; close releases it.
public interface CursorSource {
    Cursor queryProvider(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
