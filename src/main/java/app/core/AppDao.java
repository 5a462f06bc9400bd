/*
 * Maps rows of table App to AppEntry objects and back. getAll runs one full query and builds an
 * entry per row, and loadShortcuts and getAllItems filter or wrap that result. put writes one
 * entry inside a transaction. When the entry's id is 0, it first gives the entry the next free id,
 * then inserts or replaces the whole row.
 */
package app.core;

import android.database.Cursor;

/**
 * DAO of the App table (one row per launchable activity and user); readers query it through
 * {@link #database}.
 */
public final class AppDao implements AppDatabase {
    public final RoomStore database;

    public AppDao(RoomStore database) {
        this.database = database;
    }

    /** The rows of table App for packageName under the user with serial userSerial. */
    @Override
    public final java.util.ArrayList loadShortcuts(String packageName, long userSerial) {
        java.util.ArrayList<AppEntry> rows = new java.util.ArrayList<>();
        // Every call reruns the full-table query and filters in memory, keeping the rows in query
        // order; no match gives an empty list.
        for (AppEntry app : getAll()) {
            if (app.packageName.equals(packageName) && app.userId == userSerial) rows.add(app);
        }
        return rows;
    }

    public final java.util.List<AppEntry> getAllItems() {
        // Arrays.asList gives a fixed-size list backed by the array, so add and remove throw
        // UnsupportedOperationException.
        return java.util.Arrays.asList(getAll());
    }

    /** Every row of table App. */
    public final AppEntry[] getAll() {
        SqlQuery query = SqlQuery.acquire("SELECT * FROM App", 0);
        database.assertNotSuspendingTransaction();
        Cursor c = database.query(query);
        try {
            AppEntry[] apps = new AppEntry[c.getCount()];
            for (int i = 0; c.moveToNext(); i++) {
                // Columns go to the constructor in its parameter order: usage becomes seenTime,
                // rank becomes sortOrder and categories becomes categoryFlags. The custom label is
                // always null on read.
                AppEntry app = new AppEntry(c.getInt(c.getColumnIndexOrThrow("id")),
                        c.getString(c.getColumnIndexOrThrow("package_name")),
                        c.getString(c.getColumnIndexOrThrow("class_name")), c.getLong(c.getColumnIndexOrThrow("user")),
                        c.getInt(c.getColumnIndexOrThrow("flags")), c.getLong(c.getColumnIndexOrThrow("last_updated_date")),
                        c.getLong(c.getColumnIndexOrThrow("install_date")),
                        c.getLong(c.getColumnIndexOrThrow("added_to_db_date")), c.getLong(c.getColumnIndexOrThrow("usage")),
                        c.getInt(c.getColumnIndexOrThrow("rank")), c.getLong(c.getColumnIndexOrThrow("categories")), null,
                        c.getBlob(c.getColumnIndexOrThrow("icon")));
                app.label = c.getString(c.getColumnIndexOrThrow("label"));
                int customIcon = c.getColumnIndexOrThrow("custom_icon_id");
                // Checked with isNull because getLong on a NULL column need not fail and may
                // return 0, which would look like a real id.
                app.customIconId = c.isNull(customIcon) ? null : c.getLong(customIcon);
                apps[i] = app;
            }
            return apps;
        } finally {
            // Runs even when a column lookup throws, so the cursor is closed and the query
            // released on every path.
            c.close();
            query.release();
        }
    }

    /** Writes one row of table App, a new one (id 0) under the next free id, which it is given. */
    public final void put(AppEntry app) {
        database.beginTransaction();
        try {
            if (app.id == 0) {
                // An empty table gives IFNULL(NULL, 0) + 1 = 1, and a highest id of 41 gives 42.
                // Doing this inside the transaction keeps the lookup and the insert together.
                Cursor c = database.query(SqlQuery.acquire("SELECT IFNULL(MAX(id), 0) + 1 FROM App", 0));
                try {
                    c.moveToFirst();
                    // Written back to the entry, so the caller sees the new id and a later put
                    // replaces the row instead of adding one.
                    app.id = c.getInt(0);
                } finally {
                    c.close();
                }
            }
            // INSERT OR REPLACE overwrites a row with a conflicting key. icon_color, version_code
            // and store_cat are always written as 0.
            SqlStatement s = database.compileStatement("INSERT OR REPLACE INTO App (id, package_name, class_name, user, flags, icon, icon_color,"
                    + " version_code, install_date, added_to_db_date, last_updated_date, label, normalized_label, categories, store_cat, usage,"
                    + " rank, custom_icon_id) VALUES (?, ?, ?, ?, ?, ?, 0, 0, ?, ?, ?, ?, ?, ?, 0, ?, ?, ?)");
            s.bindLong(1, app.id);
            s.bindString(2, app.packageName);
            s.bindString(3, app.className);
            s.bindLong(4, app.userId);
            s.bindLong(5, app.flags);
            s.bindBlob(6, app.icon != null ? app.icon : new byte[0]);
            s.bindLong(7, app.installTime);
            s.bindLong(8, app.addedTime);
            s.bindLong(9, app.lastUpdate);
            s.bindString(10, app.label);
            // normalized_label falls back to the display label when no search key is set.
            s.bindString(11, app.searchKey != null ? app.searchKey : app.label);
            s.bindLong(12, app.categoryFlags);
            s.bindLong(13, app.seenTime);
            s.bindLong(14, app.sortOrder);
            // customIconId wins over customIcon; with neither set, the column is NULL.
            Long customIcon = app.customIconId != null ? app.customIconId : app.customIcon;
            if (customIcon != null) {
                s.bindLong(15, customIcon);
            } else {
                s.bindNull(15);
            }
            s.executeInsert();
            // Only marking success lets endTransaction commit. If any earlier step throws,
            // endTransaction rolls the whole write back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
