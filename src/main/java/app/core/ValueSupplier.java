/*
 * Single getter that returns a held value.
 */
package app.core;

/**
 * Supplies the value it holds.
 */
public interface ValueSupplier {
    Object get();
}
