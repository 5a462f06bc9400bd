/*
 * Applies one of two transforms by kind; every other kind throws IllegalStateException.
 */
package app.core;

/**
 * Small value transforms picked by kind: 15 gives the text of a {@link MessageCompat}, 11 the stored event contexts.
 */
public final class IndexedFunction implements ObjectFunction {
    public final int kind;

    public IndexedFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (kind == 15) {
            return ((MessageCompat) value).text;
        }
        if (kind == 11) {
            // Contexts of the stored events, one per backend.
            java.util.List<TransportContext> contexts = new java.util.ArrayList<>();
            // Reads each distinct backend name once. The cursor is closed in finally even if a row
            // read throws, and an empty events table gives an empty list.
            android.database.Cursor cursor = ((android.database.sqlite.SQLiteDatabase) value).rawQuery("SELECT DISTINCT backend_name FROM events", new String[0]);
            try {
                while (cursor.moveToNext()) {
                    // One context per name, with a null second argument and default priority.
                    contexts.add(new TransportContext(cursor.getString(0), null, Priority.DEFAULT));
                }
            } finally {
                cursor.close();
            }
            return contexts;
        }
        throw new IllegalStateException("No transform of kind " + kind);
    }
}
