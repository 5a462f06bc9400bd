package app.core;

/**
 * The component a delegating provider forwards to once it has been set.
 */
public interface ComponentDelegate {
}
