/*
 * Pairs register and remove calls on GestureCallback nodes; the interface sets no rule for order
 * or duplicates.
 */
package app.core;

/**
 * Keeps the session nodes that are bound to a scope; a node registers when it binds and is
 * removed when its scope is cancelled.
 */
public interface SessionRegistry {
    void register(GestureCallback node);

    void remove(GestureCallback node);
}
