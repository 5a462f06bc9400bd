/*
 * execute posts each task to a Handler on the main looper, so tasks run later on the main thread
 * in submission order, even when execute is called from the main thread.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

// Runs tasks on the main thread.
public final class MainExecutors {
    public static final Executor instance = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };
}
