/*
 * Wraps one boolean, false until set, so code sharing the box sees each other's writes.
 */
package app.core;

/** A mutable boolean shared between listeners. */
public final class BooleanBox {
    public boolean value;
}
