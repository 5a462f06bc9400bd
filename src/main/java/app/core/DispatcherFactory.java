/*
 * A single method that builds a component from a container's lookups.
 */
package app.core;

/**
 * Builds a component from the ones a {@link ComponentLookup} holds.
 */
public interface DispatcherFactory {
    Object createFrom(ComponentLookup container);
}
