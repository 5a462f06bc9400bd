/*
 * A type check: isInstance tells whether a value belongs to the type.
 */
package app.core;

/**
 * A type that values can be tested against.
 */
public interface TypeHandle {
    boolean isInstance(Object value);
}
