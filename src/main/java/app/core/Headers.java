/*
 * Wraps the given array without copying it; names sit at even indexes and values at odd ones.
 */
package app.core;

/**
 * HTTP header list held as alternating names and values.
 */
public final class Headers {
    public final String[] namesAndValues;

    public Headers(String[] namesAndValues) {
        this.namesAndValues = namesAndValues;
    }
}
