/*
 * Serves the shortcut sync with the stored system shortcuts (action type 0) and writes back the
 * result of a sync. query reads every Shortcut row, keeps those of one package and user serial,
 * and wraps each in a Row. Row shows the entity through ShortcutData, the same view the system
 * shortcuts are compared through. findShortcut and findId search that result. sync fills an
 * ItemWriter through the dispatcher, then applies the writer's inserts and deletions in one
 * transaction.
 */
package app.core;

import android.content.ComponentName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import dralalio.launcher.savesystem.Database;

/** The stored system shortcuts (action type 0) as the shortcut sync reads them, and the writer of what it changes. */
public final class ShortcutStore implements Limiter {
    public final Database database;

    public ShortcutStore(Database database) {
        this.database = database;
    }

    @Override
    public Collection query(String packageName, long userSerial) {
        ArrayList stored = new ArrayList();
        // Loads the whole table and filters it in memory, so each call costs a full read whatever
        // the package.
        for (Object o : database.shortcutDao().getAll()) {
            ShortcutEntity e = (ShortcutEntity) o;
            // The package argument's equals is called, so a null package argument throws. A stored
            // row with a null package simply does not match.
            if (e.actionType == 0 && packageName.equals(e.packageName) && e.userSerial == userSerial) {
                stored.add(new Row(e));
            }
        }
        return stored;
    }

    @Override
    public ShortcutEntity findShortcut(long userSerial, String packageName, String shortcutId) {
        // Returns the first row with the given shortcut id; any later duplicate is never returned.
        for (Object o : query(packageName, userSerial)) {
            if (((Row) o).entity.shortcutId.equals(shortcutId)) return ((Row) o).entity;
        }
        return null;
    }

    @Override
    public Integer findId(long userSerial, String packageName, String shortcutId) {
        ShortcutEntity e = findShortcut(userSerial, packageName, shortcutId);
        // Boxes the row id, and gives null when no row matches, so callers can tell a missing row
        // from id 0.
        return e != null ? e.id : null;
    }

    /** Syncs the stored shortcuts of the packages with the system's (UiActionDispatcher 19) and writes the result. */
    public void sync(Set packages, ErrorPolicy users, ModelType24 launcherApps) {
        ItemWriter writer = new ItemWriter(iconId -> iconId);
        // The dispatcher runs the sync request and records the new rows and removals in writer.
        // Nothing touches the database until the transaction below.
        new UiActionDispatcher(19, new ShortcutSyncRequest(packages, this, users, launcherApps, new ShortcutDiff(), false)).apply(writer);
        // The inserts and deletes are committed together. If any of them throws,
        // setTransactionSuccessful is skipped and endTransaction rolls all of them back.
        database.beginTransaction();
        try {
            database.shortcutDao().insertAdapter.insertAll(writer.shortcuts);
            for (PackedId removed : writer.removals) {
                // The id is passed as a bound argument, not spliced into the SQL.
                database.getDatabase().execSQL("DELETE FROM Shortcut WHERE id = ?", new Object[]{removed.value});
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** A stored row as the sync compares it. */
    private static final class Row implements ShortcutData {
        final ShortcutEntity entity;

        Row(ShortcutEntity entity) {
            this.entity = entity;
        }

        public String getPackageName() { return entity.packageName; }
        /**
         * The fields are mapped the way ShortcutDiff.build reads them back: getTimestamp gives the
         * user serial, getName the shortcut id and getChannelId the label. A row rebuilt from a
         * Row therefore keeps its package, serial, id and label.
         */
        public long getTimestamp() { return entity.userSerial; }
        public String getName() { return entity.shortcutId; }
        public String getChannelId() { return entity.label; }
        public CharSequence getSummary() { return entity.longLabel; }
        public long getId() { return entity.id; }
        public int getRank() { return entity.rank; }
        public long getLastChangedTimestamp() { return entity.time; }
        /**
         * Gives a component only when a class name was stored, matching the null class name that
         * build writes when the shortcut had no activity.
         */
        public ComponentName getComponent() { return entity.className != null ? new ComponentName(entity.packageName, entity.className) : null; }
    }
}
