/*
 * ThreadFactory that names each new thread with the prefix plus a running number and marks it
 * daemon, so its threads do not keep the JVM alive.
 */
package app.core;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

// Makes named daemon worker threads.
public final class WorkerThreadFactory implements ThreadFactory {
    private final String prefix;
    private final AtomicInteger count = new AtomicInteger();

    public WorkerThreadFactory(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public Thread newThread(Runnable r) {
        // incrementAndGet numbers threads from 1 atomically, e.g. prefix "io" gives io-1 and then
        // io-2, even when threads are made concurrently.
        Thread t = new Thread(r, prefix + "-" + count.incrementAndGet());
        t.setDaemon(true);
        return t;
    }
}
