/*
 * Immutable pair, fixed at construction, of a transaction handle and a connection pool.
 */
package app.core;

/** A database transaction together with the pooled statement run inside it. */
public final class TransactionBundle {
    public final TransactionHandle transaction;
    public final ConnectionPool pool;

    public TransactionBundle(TransactionHandle transaction, ConnectionPool pool) {
        this.transaction = transaction;
        this.pool = pool;
    }
}
