/*
 * A single-instance enum Executor: every command is posted to one main-looper Handler and runs
 * later on the main thread, in post order.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * The executor that runs component callbacks on the main thread; ListenerHub uses it as the
 * default for listeners given none, and the component runtime hands it out next to its
 * scheduled background pools.
 */
public enum DefaultDispatcher implements Executor {
    INSTANCE;

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        // Posting returns at once, even on the main thread, so a command never runs inline.
        HANDLER.post(command);
    }
}
