/*
 * Serial executor: commands are queued and handed to the wrapped executor one at a time, and each
 * starts only after the previous one has ended.
 */
package app.core;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

// Runs transaction tasks one at a time, in order, on the given executor.
public final class TransactionExecutor implements Executor {
    private final Executor executor;
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private Runnable active;

    public TransactionExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public synchronized void execute(Runnable command) {
        // Each command is wrapped so that the finally block starts the next queued task even when
        // the command throws.
        tasks.offer(() -> {
            try {
                command.run();
            } finally {
                scheduleNext();
            }
        });
        // active is null only while nothing is running, so with A and B sent together, A starts at
        // once and B waits until A's finally polls it.
        if (active == null) scheduleNext();
    }

    /**
     * Both methods lock this object, so the queue and active always change together.
     */
    private synchronized void scheduleNext() {
        active = tasks.poll();
        if (active != null) executor.execute(active);
    }
}
