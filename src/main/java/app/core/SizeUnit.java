/*
 * Single-constant enum used as a function from a Number to a label String.
 */
package app.core;

/**
 * Formats the value of a seek bar item for its label.
 */
public enum SizeUnit implements ObjectFunction {
    /** A fraction shown as a whole percentage: 0.7 becomes "70%". */
    PERCENT;

    @Override
    public Object apply(Object value) {
        // Rounds half up: 0.125 gives 13%.
        return Math.round(((Number) value).floatValue() * 100f) + "%";
    }
}
