/*
 * Callers compare the result with the suspended marker before treating it as a value.
 */
package app.core;

/**
 * A suspending task; execute runs it with the given continuation and returns its result or the
 * suspended marker.
 */
public interface SuspendTask {
    Object execute(kotlin.coroutines.Continuation continuation);
}
