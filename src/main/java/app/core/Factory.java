/*
 * createBuilder returns a new Builder on each call. getValue2 calls create with both arguments
 * null, so any factory used through it must accept nulls.
 */
package app.core;

/**
 * Builds one dependency from the container it lives in and the call-time parameters (a
 * definition of the dependency-injection container).
 */
public interface Factory {
    Object create(Object registry, Object params);

    static Builder createBuilder() {
        return new Builder();
    }

    /** The value built without registry or parameters. */
    static Object getValue2(Factory factory) {
        return factory.create(null, null);
    }
}
