/*
 * Both entry points take two untyped arguments and a continuation. runSuspend also takes an int of
 * flags before the continuation.
 */
package app.core;

/**
 * Owner of suspend calls whose state is kept in resume frames ({@link SuspendFrame},
 * {@link IconSetContinuation}); a resumed frame re-enters the owner with itself as continuation
 * and null arguments, the frame carrying the saved state.
 */
public interface SuspendOwner {
    Object invoke(Object first, Object second, kotlin.coroutines.Continuation continuation);

    Object runSuspend(Object first, Object second, int flags, kotlin.coroutines.Continuation continuation);
}
