/*
 * Holds a start time taken at construction, a worker set built over the given queue, and a list of
 * text marks that are appended under the session's lock.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

// A log session: marks are written on its worker queue with times relative to its start.
public final class LogSession {
    public final long startTime = System.currentTimeMillis();
    public final IconPackItems workers;
    public final List<String> entries = new ArrayList<>();

    public LogSession(WorkQueue queue) {
        this.workers = new IconPackItems(queue);
    }

    /**
     * synchronized guards the ArrayList when several threads record; each entry is the time, a
     * space and the mark, e.g. 120 and "start" give "120 start".
     */
    public synchronized void record(long time, String mark) {
        entries.add(time + " " + mark);
    }
}
