/*
 * Reads and writes the Shortcut table through RoomStore. Each read compiles a SqlQuery, opens a
 * cursor, maps columns by name into a ShortcutEntity, and closes the cursor and releases the query
 * in finally. getAll first lists every id, then loads each row with findEntry. Writes go through
 * the nested InsertAdapter, which binds every entity field into one INSERT OR REPLACE statement.
 * insert wraps a single write in its own transaction, while insertAll expects the caller to hold
 * one, as ShortcutStore.sync does.
 */
package app.core;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/** DAO of the Shortcut table (one row per stored shortcut, custom action or link). */
public final class ShortcutDao {
    public final RoomStore db;
    public final InsertAdapter insertAdapter;

    public ShortcutDao(RoomStore db) {
        this.db = db;
        this.insertAdapter = new InsertAdapter(db);
    }

    /** Writes one shortcut and returns its row id. */
    public final long insert(ShortcutEntity entity) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            long rowId = insertAdapter.insert(entity);
            // Reached only when the adapter returns, so an exception skips it and the finally
            // block ends the transaction without marking it successful.
            db.setTransactionSuccessful();
            return rowId;
        } finally {
            db.endTransaction();
        }
    }

    /** The ids of every stored shortcut. */
    public final ArrayList getShortcutIds() {
        // The second argument matches the number of ? placeholders: 0 here, 1 in findEntry.
        SqlQuery query = SqlQuery.acquire("SELECT id FROM Shortcut", 0);
        db.assertNotSuspendingTransaction();
        Cursor cursor = db.query(query);
        try {
            // The list is sized to the row count up front; getInt boxes each id as an Integer,
            // which getAll relies on when it casts the elements back.
            ArrayList ids = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                ids.add(cursor.getInt(0));
            }
            return ids;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /** The shortcut stored under id, or null when there is none. */
    public final ShortcutEntity findEntry(int id) {
        SqlQuery query = SqlQuery.acquire("SELECT * FROM Shortcut WHERE id = ?", 1);
        query.bindLong(1, id);
        db.assertNotSuspendingTransaction();
        Cursor cursor = db.query(query);
        try {
            // An empty result gives null; if several rows matched, only the first would be read.
            if (!cursor.moveToFirst()) {
                return null;
            }
            // Arguments follow the constructor's parameter order, not the table's column order;
            // the trailing 0 is the defaults mask, which the constructor ignores.
            ShortcutEntity e = new ShortcutEntity(
                    str(cursor, "package_name"), str(cursor, "class_name"), num(cursor, "user"),
                    str(cursor, "shortcut_id"), str(cursor, "launch_intents"), str(cursor, "categories"),
                    str(cursor, "label"), str(cursor, "normalized_label"), str(cursor, "section_label"),
                    (int) num(cursor, "flags"), blob(cursor, "icon"), num(cursor, "time_stamp"),
                    (int) num(cursor, "type"), num(cursor, "fallback_app_id"), num(cursor, "app_id"),
                    str(cursor, "icon_res"), str(cursor, "long_label"), (int) num(cursor, "rank"), 0);
            // id, original_label, original_icon and usage are not constructor parameters, so they
            // are set after construction; icon_color and original_icon_color are never read.
            e.id = (int) num(cursor, "id");
            e.originalLabel = str(cursor, "original_label");
            e.originalIcon = blob(cursor, "original_icon");
            e.usage = num(cursor, "usage");
            return e;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public final ShortcutEntity findById(int id) {
        return findEntry(id);
    }

    /** Every stored shortcut. */
    public final ArrayList getAll() {
        ArrayList all = new ArrayList();
        // One query lists the ids, then each id costs another query, so n rows take n + 1 queries.
        for (Object id : getShortcutIds()) {
            ShortcutEntity e = findEntry((Integer) id);
            // A null means the row was gone by the time it was read, and it is skipped rather than
            // added.
            if (e != null) all.add(e);
        }
        return all;
    }

    private static String str(Cursor c, String column) {
        int i = CursorUtils.getColumnIndexOrThrow(c, column);
        return c.isNull(i) ? null : c.getString(i);
    }

    private static long num(Cursor c, String column) {
        return c.getLong(CursorUtils.getColumnIndexOrThrow(c, column));
    }

    private static byte[] blob(Cursor c, String column) {
        int i = CursorUtils.getColumnIndexOrThrow(c, column);
        return c.isNull(i) ? null : c.getBlob(i);
    }

    /** Writes shortcuts into table Shortcut; a row with the same id is replaced, id 0 gets a new one. */
    public static final class InsertAdapter {
        /**
         * nullif turns an id of 0 into NULL. icon_color and original_icon_color are written as
         * literal 0, so the 24 columns take only 22 bind arguments: original_icon is the 14th
         * column but bind index 13.
         */
        public static final String SQL = "INSERT OR REPLACE INTO Shortcut (id, package_name, class_name, user, shortcut_id, launch_intents, categories, label, original_label, normalized_label, flags, icon, icon_color, original_icon, original_icon_color, time_stamp, type, fallback_app_id, app_id, usage, icon_res, long_label, rank, section_label) VALUES (nullif(?, 0), ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, 0, ?, 0, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

        public final RoomStore database;

        public InsertAdapter(RoomStore database) {
            this.database = database;
        }

        public final long insert(ShortcutEntity e) {
            // A new statement is compiled for every row and closed in finally, so insertAll
            // compiles one statement per entity.
            SqlStatement s = database.compileStatement(SQL);
            try {
                s.bindLong(1, e.id);
                // Only fields routed through bind get a null check and become SQL NULL; fields
                // passed to bindString directly are bound as they are.
                s.bindString(2, e.packageName);
                bind(s, 3, e.className);
                s.bindLong(4, e.userSerial);
                s.bindString(5, e.shortcutId);
                s.bindString(6, e.intentUris);
                s.bindString(7, e.categories);
                s.bindString(8, e.label);
                bind(s, 9, e.originalLabel);
                s.bindString(10, e.normalizedLabel);
                s.bindLong(11, e.flags);
                bind(s, 12, e.icon);
                bind(s, 13, e.originalIcon);
                s.bindLong(14, e.time);
                s.bindLong(15, e.actionType);
                s.bindLong(16, e.fallbackAppId);
                s.bindLong(17, e.appId);
                s.bindLong(18, e.usage);
                bind(s, 19, e.iconRes);
                bind(s, 20, e.longLabel);
                s.bindLong(21, e.rank);
                s.bindString(22, e.sectionLabel);
                return s.executeInsert();
            } finally {
                s.close();
            }
        }

        /** Writes every entity of entries; the caller holds the transaction. */
        public final void insertAll(List entries) {
            // No transaction is opened here; entities are written one by one in list order, and a
            // later entry with the same non-zero id replaces an earlier one.
            for (Object entry : entries) {
                insert((ShortcutEntity) entry);
            }
        }

        private static void bind(SqlStatement s, int index, String value) {
            if (value == null) s.bindNull(index); else s.bindString(index, value);
        }

        private static void bind(SqlStatement s, int index, byte[] value) {
            if (value == null) s.bindNull(index); else s.bindBlob(index, value);
        }
    }
}
