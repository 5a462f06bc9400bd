/*
 * By default a marker is its own value and is described through String.valueOf. Overriding get
 * alone also changes what describe returns.
 */
package app.core;

/**
 * Common base of the marker types: a marker stands for a value and can describe it as text.
 */
public interface BaseMarker {

    /**
     * The value this marker stands for; a marker with no separate value stands for itself.
     */
    default Object get() {
        return this;
    }

    /**
     * Text form of the value this marker stands for.
     */
    default String describe() {
        // String.valueOf returns "null" instead of throwing when get returns null.
        return String.valueOf(get());
    }
}
