/*
 * Single-method supplier interface whose get returns an untyped Object.
 */
package app.core;

/**
 * Supplies one value on demand.
 */
public interface Supplier2 {

    Object get();
}
