/*
 * Static lookup helper for reads where a missing column has to end the read with an exception.
 */
package app.core;

import android.database.Cursor;

/**
 * Column lookups on query cursors.
 */
public final class CursorUtils {
    private CursorUtils() {
    }

    /**
     * Index of a column by name. A column may come back quoted in backticks when the query
     * named it so; that form is tried before failing.
     */
    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        // getColumnIndex returns -1 for a missing name; for "id", the second try looks for "`id`".
        int index = cursor.getColumnIndex(name);
        if (index < 0) {
            index = cursor.getColumnIndex("`" + name + "`");
        }
        if (index >= 0) {
            return index;
        }
        // This is the same exception type that Cursor.getColumnIndexOrThrow throws, so callers
        // that catch that one still work.
        throw new IllegalArgumentException("column '" + name + "' does not exist");
    }
}
