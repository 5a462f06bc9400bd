/*
 * Removes the stored purchase row whose purchase_token matches the record's token and returns how
 * many rows were removed.
 */
package app.core;

/**
 * Deletes purchases from table Purchase by their token.
 */
public final class PurchaseDeleteAdapter {
    public static final String SQL = "DELETE FROM Purchase WHERE purchase_token = ?";

    public final RoomStore database;
    /** The adapter's number within its DAO. */
    public final int id;

    public PurchaseDeleteAdapter(RoomStore database, int id) {
        this.database = database;
        this.id = id;
    }

    public final int delete(PurchaseRecord record) {
        // A statement is compiled on each call and closed in finally, even when the delete throws;
        // the result is 0 when no row has that token.
        SqlStatement statement = this.database.compileStatement(SQL);
        try {
            statement.bindString(1, record.purchaseToken);
            return statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }
}
