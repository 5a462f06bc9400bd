/*
 * Abstract timeline read by index. Windows and periods are counted and fetched separately, and a
 * period can be looked up by its uid, or its uid by its index. The fetch methods fill and return
 * the holder passed in, so a caller can keep one Window or PeriodHolder and refill it on each
 * call.
 */
package app.core;

/**
 * A media timeline: its windows and the periods they are made of. Readers pass in a Window or
 * PeriodHolder to be filled in and get the same object back.
 */
public abstract class Descriptor {
    public abstract int getWindowCount();

    public abstract Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs);

    public abstract int getPeriodCount();

    public abstract PeriodHolder getPeriod(int periodIndex, PeriodHolder period, boolean setIds);

    public abstract int getIndexOfPeriod(Object uid);

    public abstract Object getUidOfPeriod(int periodIndex);
}
