/*
 * Neither method reads kind. apply turns any value into its UTF-8 text bytes; null gives the bytes
 * of "null". run wakes every thread waiting on arg, and does nothing when arg is absent, as it is
 * after the two-argument constructor.
 */
package app.core;

import java.nio.charset.StandardCharsets;

// Switch-lambda: kind 17 encodes an event to bytes; kind 11 releases a task under a lock.
public final class ProfileTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public ProfileTask(int kind, Object target) {
        this(target, null, kind);
    }

    public ProfileTask(Object target, Object arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    public Object apply(Object value) {
        return String.valueOf(value).getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void run() {
        if (arg != null) {
            // notifyAll needs the monitor of arg, so the call must stay inside this synchronized
            // block.
            synchronized (arg) {
                arg.notifyAll();
            }
        }
    }
}
