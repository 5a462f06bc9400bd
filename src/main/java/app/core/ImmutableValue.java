/*
 * Three-call contract over named script properties: test, read and write, with the storage left to
 * implementers.
 */
package app.core;

/**
 * A script value with named properties. Such values are shared, not copied, when the object
 * holding them is copied.
 */
public interface ImmutableValue {
    /**
     * True when the name is present.
     */
    boolean hasProperty(String name);

    /** The property's value, or {@link ScriptValue#UNDEFINED} when there is none. */
    ScriptValue getProperty(String name);

    /** Sets the property; a null value removes it. */
    void putProperty(String name, ScriptValue value);
}
