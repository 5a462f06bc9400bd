/*
 * Holds dropped-event counts as a tree: the metrics list their sources, and each source lists a
 * count per DropReason. The window, global and appNamespace values are stored as given.
 */
package app.core;

import java.util.List;

// Dropped-event counts per log source, as read from the event store.
public final class DroppedEventMetrics {
    public static final int MARKER = 0;
    public final Object window;
    public final List<Source> sources;
    public final Object global;
    public final String appNamespace;

    public DroppedEventMetrics(Object window, List<Source> sources, Object global, String appNamespace) {
        this.window = window;
        this.sources = sources;
        this.global = global;
        this.appNamespace = appNamespace;
    }

    /**
     * One log source, by name, with its counts.
     */
    public static final class Source {
        public final String name;
        public final List<Count> counts;

        public Source(String name, List<Count> counts) {
            this.name = name;
            this.counts = counts;
        }
    }

    /**
     * How many events were dropped for one reason.
     */
    public static final class Count {
        public final DropReason reason;
        public final long count;

        public Count(DropReason reason, long count) {
            this.reason = reason;
            this.count = count;
        }
    }
}
