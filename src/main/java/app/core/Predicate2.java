/*
 * Single-method test on an untyped value, usable as a Java lambda target.
 */
package app.core;

/**
 * A yes/no test on one value.
 */
public interface Predicate2 {
    boolean test(Object value);
}
