/*
 * Subclasses supply count and lookup; isEmpty is true exactly when getPeriodCount returns 0.
 */
package app.core;

// A timeline of media periods.
public abstract class MediaTimeline {
    public abstract int getPeriodCount();

    public abstract PeriodInfo getPeriodByUid(Object uid, PeriodInfo out);

    public boolean isEmpty() {
        return getPeriodCount() == 0;
    }
}
