/*
 * Runs SQL on one table whose name, fixed at construction, is placed into each statement, while
 * values are bound as parameters. deleteAll removes rows inside one transaction, so either all go
 * or none do; the other writes run as single statements.
 */
package app.core;

import java.util.List;

// Writes to one table of item rows: deletes by id, retypes item references, clears item states.
public final class ItemTableDao {
    public final RoomStore database;
    public final String table;

    public ItemTableDao(RoomStore database, String table) {
        this.database = database;
        this.table = table;
    }

    public void deleteAll(List<Integer> ids) {
        // An empty list returns before any transaction opens.
        if (ids.isEmpty()) return;
        database.beginTransaction();
        try {
            // One compiled statement is reused, with its parameter rebound for each id.
            SqlStatement s = database.compileStatement("DELETE FROM " + table + " WHERE id = ?");
            for (Integer id : ids) {
                s.bindLong(1, id);
                s.executeUpdateDelete();
            }
            // Reached only when every delete ran; a throw skips it, so endTransaction rolls back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void updateType(int type, int itemId) {
        SqlStatement s = database.compileStatement("UPDATE " + table + " SET item_type = ? WHERE item_id = ?");
        s.bindLong(1, type);
        s.bindLong(2, itemId);
        s.executeUpdateDelete();
    }

    public void clear(PackedId key, int type) {
        SqlStatement s = database.compileStatement("DELETE FROM " + table + " WHERE item_id = ? AND item_type = ? AND type = ?");
        // The packed id is split across the item_id and item_type columns.
        s.bindLong(1, key.value);
        s.bindLong(2, key.kind);
        s.bindLong(3, type);
        s.executeUpdateDelete();
    }
}
