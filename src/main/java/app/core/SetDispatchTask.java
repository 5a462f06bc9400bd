/*
 * Table observer that, on any change, either sends UnitResult.INSTANCE to a ResultSink or runs a
 * RunnableHolder's runnable on the main thread, depending on the kind fixed at construction.
 */
package app.core;

import android.os.Looper;

import java.util.Set;

public final class SetDispatchTask extends ObserverBase {
    public final int kind;
    public final Object source;

    public SetDispatchTask(String[] tables, Object source, int resultSinkKind) {
        // The table names go to ObserverBase, and kind picks the branch in onChanged.
        super(tables);
        this.kind = resultSinkKind;
        this.source = source;
    }

    @Override
    public final void onChanged(Set set) {
        // The changed-table set is ignored. Kind 0 requires source to be a ResultSink and any
        // other kind requires a RunnableHolder, otherwise the cast throws ClassCastException.
        switch (kind) {
            case 0: {
                UnitResult result = UnitResult.INSTANCE;
                ((ResultSink) source).accept(result);
                return;
            }
            default: {
                androidx.arch.core.executor.ArchTaskExecutor executors = androidx.arch.core.executor.ArchTaskExecutor.getInstance();
                // The runnable is read again on each change, so replacing the holder's runnable
                // takes effect on the next notification.
                Runnable runnable = ((RunnableHolder) source).runnable;
                // Run directly when already on the main thread, otherwise hand it to the executor
                Thread thread = Looper.getMainLooper().getThread();
                Thread current = Thread.currentThread();
                if (thread == current) {
                    runnable.run();
                } else {
                    executors.postToMainThread(runnable);
                }
            }
        }
    }
}
