/*
 * Runs each submitted runnable according to the mode fixed at construction. Mode 0 hands it to the
 * disk IO executor, mode 1 runs it at once on the calling thread, and mode 2 posts it to the main
 * thread. Any other mode runs it inline when already on the main thread and posts it there
 * otherwise.
 */
package app.core;

import android.os.Looper;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

public final class DispatcherExecutor implements Executor {
    public final int mode;

    public DispatcherExecutor(int i) {
        this.mode = i;
    }

    private void postToMainThread(Runnable runnable) {
    }

    @Override
    public final void execute(Runnable runnable) {

        switch (this.mode) {
            case 0:
                ArchTaskExecutor.getInstance().executeOnDiskIO(runnable);
                break;
            case 1:
                runnable.run();
                break;
            case 2:
                ArchTaskExecutor.getInstance().postToMainThread(runnable);
                break;
            default:
                // Checking the main looper's thread first skips the post when the caller is
                // already on the main thread; with mode 3, a call from a background thread is
                // posted and a call from the main thread runs at once.
                if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                    runnable.run();
                } else {
                    ArchTaskExecutor.getInstance().postToMainThread(runnable);
                }
        }
    }
}
