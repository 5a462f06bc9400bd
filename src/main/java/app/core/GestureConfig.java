package app.core;

/**
 * Routes the editor's events to its session nodes; bound in the dependency container.
 */
public interface GestureConfig {
}
