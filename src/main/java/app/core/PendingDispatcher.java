/*
 * dispatch takes the continuation it resumes through and returns its outcome as a plain Object.
 */
package app.core;

/**
 * Owner of a suspend call that a {@link PendingValue} frame resumes: the frame re-enters
 * dispatch with a null argument and itself as continuation.
 */
public interface PendingDispatcher {
    Object dispatch(Object value, kotlin.coroutines.Continuation continuation);
}
