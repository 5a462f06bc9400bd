/*
 * A three-argument suspend function whose invoke never finishes normally. awaitCancellation
 * suspends until the calling coroutine is cancelled, then throws CancellationException.
 */
package app.core;

/** Work of a loading view that keeps it up until code closes the dialog; caseId and arity as built. */
public final class ContentSpec implements SuspendFunction {
    public final int caseId;
    public final int arity;
    public final kotlin.coroutines.Continuation completion;

    public ContentSpec(int caseId, int arity, kotlin.coroutines.Continuation completion) {
        this.caseId = caseId;
        this.arity = arity;
        this.completion = completion;
    }

    @Override
    public Object invoke(Object dialog, Object progressView, Object continuation) {
        // Keeps the loading view up exactly as long as its coroutine lives.
        return kotlinx.coroutines.DelayKt.awaitCancellation((kotlin.coroutines.Continuation) continuation);
    }
}
