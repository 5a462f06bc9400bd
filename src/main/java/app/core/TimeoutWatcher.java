/*
 * Holds one handler bound to the main looper, so a runnable posted through it runs on the main
 * thread whichever thread posts it.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

/** Posts timeout runnables on the main thread's handler so they can be cancelled before they fire. */
public final class TimeoutWatcher {
    public final Handler handler = new Handler(Looper.getMainLooper());
}
