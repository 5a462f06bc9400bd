/*
 * Entry point that a resume frame calls again with itself as the continuation, so the operation
 * picks up where it suspended.
 */
package app.core;

/**
 * A suspending operation that its resume frame re-enters with the frame as the continuation.
 */
public interface ResultOperation {
    Object execute(int index, Object argument, int flags, kotlin.coroutines.Continuation continuation);
}
