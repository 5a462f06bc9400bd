/*
 * Routing contract whose only required method is attach; by default dispatch simply attaches the
 * same node again, and implementations that need more override it.
 */
package app.core;

/**
 * Routes the editor's events to its session nodes; bound in the dependency container.
 */
public interface GestureConfig {
    /** Makes node the session the editor's events go to from now on. */
    void attach(SessionNode node);

    /** Hands the node its events again, as after a change of its layout. */
    default void dispatch(SessionNode node) {
        attach(node);
    }
}
