/*
 * Holds one final value that never changes after construction.
 */
package app.core;

/** One chip: the value reported when it is selected. */
public final class ChipItem {
    public final Object value;

    public ChipItem(Object value) {
        this.value = value;
    }
}
