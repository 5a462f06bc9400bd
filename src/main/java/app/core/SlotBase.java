/*
 * Stores a final int mode at construction that subclasses can read but not change.
 */
package app.core;

/**
 * Base of the slot implementations; holds the mode a slot was created with.
 */
public abstract class SlotBase {
    public final int mode;

    protected SlotBase(int mode) {
        this.mode = mode;
    }
}
