/*
 * Abstract base whose single method turns a ValueSource into a resolved value.
 */
package app.core;

/**
 * Base of functions that resolve a value from a value source.
 */
public abstract class ValueResolver {

    public abstract Object resolve(ValueSource source);
}
