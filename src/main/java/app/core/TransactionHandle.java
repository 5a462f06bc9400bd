/*
 * Interface whose implementations carry out the lifecycle steps of one database transaction.
 */
package app.core;

/** A database transaction driven step by step by generated write statements. */
public interface TransactionHandle {
    void begin();
    void open();
    void markSuccessful();
    void close();
}
