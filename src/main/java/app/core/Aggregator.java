/*
 * flush hands the listener a copy of the gathered buckets and clears the list first, so buckets
 * added while the listener runs start the next batch. An empty list is still delivered.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

// Gathers event buckets and hands them on together once the window is reached.
public final class Aggregator {
    public final List<EventBucket> entries = new ArrayList<>();
    public long windowMs;
    public final Listener output;

    public Aggregator(long windowMs, Listener output) {
        this.windowMs = windowMs;
        this.output = output;
    }

    public void flush(EventBucket last) {
        List<EventBucket> batch = new ArrayList<>(entries);
        entries.clear();
        output.accept(batch);
    }
}
