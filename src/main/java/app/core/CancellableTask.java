/*
 * Thin subclass of the coroutines library's cancellable continuation that exposes its setup and
 * cancel-handler hooks. The super call takes its arguments in the reverse order.
 */
package app.core;

import kotlin.jvm.functions.Function1;

// A cancellable wait on which a caller suspends until another job resumes it.
public class CancellableTask extends kotlinx.coroutines.CancellableContinuationImpl {
    public CancellableTask(int resumeMode, kotlin.coroutines.Continuation delegate) {
        super(delegate, resumeMode);
    }

    public void start() {
        // Must be called before the continuation is handed out, so that it follows its parent
        // job's cancellation.
        initCancellability();
    }

    public void invokeOnCancel(Function1 handler) {
        invokeOnCancellation(handler);
    }
}
