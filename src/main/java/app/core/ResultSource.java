package app.core;

/**
 * Reports the progress of the editor's work to its session nodes; bound in the dependency
 * container.
 */
public interface ResultSource {
}
