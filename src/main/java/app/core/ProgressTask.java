/*
 * invoke ignores the dialog and the view and suspends in awaitCancellation, which ends only by
 * throwing CancellationException when the coroutine is cancelled. The continuation passed to the
 * constructor is not kept.
 */
package app.core;

// Loading work that never finishes, so the progress dialog stays until code closes it.
public final class ProgressTask implements SuspendFunction {
    public final int id;
    public final int flags;

    public ProgressTask(int id, int flags, kotlin.coroutines.Continuation<?> continuation) {
        this.id = id;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object continuation) {
        return kotlinx.coroutines.DelayKt.awaitCancellation((kotlin.coroutines.Continuation) continuation);
    }
}
