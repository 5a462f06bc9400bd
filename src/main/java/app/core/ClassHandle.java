/*
 * Answers the TypeHandle check with Class.isInstance, so null is never an instance and subclasses
 * match.
 */
package app.core;

/**
 * A Java class used as a {@link TypeHandle}.
 */
public final class ClassHandle implements TypeHandle {
    public final Class type;

    public ClassHandle(Class type) {
        this.type = type;
    }

    @Override
    public boolean isInstance(Object value) {
        return this.type.isInstance(value);
    }
}
