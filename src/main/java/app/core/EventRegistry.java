/*
 * Single-method contract that records an event together with the key it was mapped to.
 */
package app.core;

/**
 * Takes note of an event under the key it was turned into; the insert branch of
 * ListWrapperRunnable hands every mapped event and its key here before building the item.
 */
public interface EventRegistry {
    void register(Object event, Object key);
}
