/*
 * One public mutable int; callers read and write value directly.
 */
package app.core;

/** A mutable int shared between a caller and its callbacks. */
public final class IntHolder {
    public int value;

    public IntHolder(int value) {
        this.value = value;
    }
}
