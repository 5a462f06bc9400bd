/*
 * A one-method lookup that returns the component registered for a QualifiedKey.
 */
package app.core;

/**
 * Looks components up by their qualified type.
 */
public interface ComponentLookup {
    Object get(QualifiedKey key);
}
