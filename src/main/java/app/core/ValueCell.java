/*
 * Mutable holder whose public value can be replaced at any time; the no-argument constructor
 * leaves it null.
 */
package app.core;

/**
 * A mutable cell holding one value.
 */
public final class ValueCell {
    public Object value;

    public ValueCell() {
    }

    public ValueCell(Object value) {
        this.value = value;
    }
}
