/*
 * Immutable wrapper of one int, fixed when the slot is created.
 */
package app.core;

/**
 * A layout slot; value holds its gravity flags.
 */
public final class Slot {
    public final int value;

    public Slot(int value) {
        this.value = value;
    }
}
