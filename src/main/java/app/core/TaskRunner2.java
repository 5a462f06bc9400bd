/*
 * Chooses its work by taskId: zero loads the emoji registry inside a trace section, two does
 * nothing, and any other id increments a shared counter.
 */
package app.core;

import android.os.Trace;

import java.lang.reflect.Method;

public final class TaskRunner2 implements Runnable {
    public final int taskId;

    private final void trackDisabled() {
    }

    public TaskRunner2(int i) {
        this.taskId = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.taskId;
        if (i == 0) {
            try {
                // Touching the field makes sure the trace helper is initialised.
                Method method = TraceHelper.isTagEnabledMethod;
                Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                // If no registry instance exists yet, loading is skipped without error.
                if (EmojiRegistry.instance != null) {
                    EmojiRegistry.get().load();
                }
            } finally {
                // Ending the section in finally keeps trace sections balanced even when load
                // throws.
                Trace.endSection();
            }
        } else if (i == 1) {
            RunCounter.counter.incrementAndGet();
        } else if (i != 2) {
            RunCounter.counter.incrementAndGet();
        }
    }
}
