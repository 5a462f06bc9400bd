/*
 * Pairs the object that the error screen's actions go to with a main-thread handler for posting
 * work that changes the screen.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

/**
 * The error screen of the launcher: actions for it go to its target, and work that changes it is
 * posted to the main thread through its handler.
 */
public final class ErrorScreen {
    public final Object target;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public ErrorScreen(Object target) {
        this.target = target;
    }
}
