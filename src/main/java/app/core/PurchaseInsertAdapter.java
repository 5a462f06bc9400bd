/*
 * Stores a PurchaseRecord as one row, binding its six fields to the placeholders in the order SQL
 * lists the columns.
 */
package app.core;

/**
 * Writes purchases into table Purchase; a purchase already stored under the same token is
 * replaced.
 */
public final class PurchaseInsertAdapter {
    public static final String SQL = "INSERT OR REPLACE INTO Purchase (purchase_token, sku, purchase_time, order_id, jwt, flags) VALUES (?, ?, ?, ?, ?, ?)";

    public final RoomStore database;
    /** The adapter's number within its DAO. */
    public final int id;

    public PurchaseInsertAdapter(RoomStore database, int id) {
        this.database = database;
        this.id = id;
    }

    public final long insert(PurchaseRecord record) {
        SqlStatement statement = this.database.compileStatement(SQL);
        try {
            statement.bindString(1, record.purchaseToken);
            statement.bindString(2, record.sku);
            statement.bindLong(3, record.purchaseTime);
            statement.bindString(4, record.orderId);
            // jwt may be null and is then stored as SQL NULL; the other string fields are bound as
            // given, and flags is widened to a long.
            if (record.jwt == null) {
                statement.bindNull(5);
            } else {
                statement.bindString(5, record.jwt);
            }
            statement.bindLong(6, record.flags);
            // Returns the inserted row's id; the statement is compiled on each call and closed in
            // finally, even when the insert throws.
            return statement.executeInsert();
        } finally {
            statement.close();
        }
    }
}
