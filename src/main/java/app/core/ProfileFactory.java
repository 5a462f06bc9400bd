/*
 * Untyped factory for two arguments; callers must cast the result to the type they expect.
 */
package app.core;

/**
 * Makes one object from two arguments.
 */
public interface ProfileFactory {
    Object create(Object first, Object second);
}
