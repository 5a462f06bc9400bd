/*
 * Callers query it by time for entries and by index for long values.
 */
package app.core;

import java.util.List;

// Timed list of entries with a single event at time 0.
public interface CueList {
    List getEntries(long timeUs);

    int signOf(long timeUs);

    long getFixedLong(int index);

    int getVersion();
}
