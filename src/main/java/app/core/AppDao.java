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
        for (AppEntry app : getAll()) {
            if (app.packageName.equals(packageName) && app.userId == userSerial) rows.add(app);
        }
        return rows;
    }

    public final java.util.List<AppEntry> getAllItems() {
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
                app.customIconId = c.isNull(customIcon) ? null : c.getLong(customIcon);
                apps[i] = app;
            }
            return apps;
        } finally {
            c.close();
            query.release();
        }
    }
}
