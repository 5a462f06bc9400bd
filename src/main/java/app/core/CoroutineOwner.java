package app.core;

/**
 * An object whose suspending functions were compiled into resume frames. Each frame keeps its
 * owner and, when resumed, re-enters the owner's function through one of these entry points,
 * passing itself as the continuation that holds the saved state.
 */
public interface CoroutineOwner {

    /** Re-entry of the function that ContinuationWrapper4 is the frame of. */
    Object runSuspend(kotlin.coroutines.Continuation frame);

    /** Re-entry of the four-argument function that SuspendContinuation11 is the frame of. */
    Object resume(int first, Object second, int third, Object fourth, kotlin.coroutines.Continuation frame);

    /** Re-entry of the one-argument function that SuspendResultWrapper is the frame of. */
    Object resume(Object argument, kotlin.coroutines.Continuation frame);

    /** Re-entry of the function that ResumableContinuation3 is the frame of. */
    Object dispatch(Object argument, kotlin.coroutines.Continuation frame);
}
