/*
 * Has no constructor arguments and only public mutable fields, so a holder is written in place and
 * can be filled again. Nothing here checks the values.
 */
package app.core;

/**
 * Filled in by a timeline for one of its periods: its id and uid, the window it belongs to, its
 * duration, where it starts in that window, its ad state and whether it is only a placeholder.
 */
public final class PeriodHolder {
    public Object id;
    public Object uid;
    public int windowIndex;
    public long durationUs;
    public long positionInWindowUs;
    public Object adPlaybackState;
    public boolean isPlaceholder;
}
