/*
 * One callback, given the DependencyProvider that became available.
 */
package app.core;

// Told when a lazily provided dependency becomes available.
public interface Observer {
    void onChanged(DependencyProvider provider);
}
