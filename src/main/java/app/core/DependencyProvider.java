/*
 * Single-method source that returns one dependency each time get() is called.
 */
package app.core;

// Provides one dependency on demand.
public interface DependencyProvider {
    Object get();
}
