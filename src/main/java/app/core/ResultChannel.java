/*
 * Thin wrapper over an unbounded blocking queue: offer never blocks, returns true for any non-null
 * value and throws on null.
 */
package app.core;

import java.util.concurrent.LinkedBlockingQueue;

// Queue that billing results are offered to and read from.
public final class ResultChannel {
    public final LinkedBlockingQueue<Object> queue = new LinkedBlockingQueue<>();

    public boolean offer(Object value) {
        return queue.offer(value);
    }
}
