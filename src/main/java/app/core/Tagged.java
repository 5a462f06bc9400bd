/*
 * Listeners registered on any Tagged go into one shared concurrent set, so each listener is stored
 * once.
 */
package app.core;

public interface Tagged {
    /** Listeners registered through any Tagged. */
    java.util.Set<Object> LISTENERS = java.util.concurrent.ConcurrentHashMap.newKeySet();

    default void register(Object listener) {
        LISTENERS.add(listener);
    }

    default void unregister(Object listener) {
        LISTENERS.remove(listener);
    }
}
