/*
 * Declares one mapping step from an untyped input to an untyped result.
 */
package app.core;

/**
 * A step that maps an input to its result, such as the next task of a chain.
 */
public interface Action2 {
    Object invoke(Object input);
}
