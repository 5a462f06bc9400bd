/*
 * Immutable record of one launch event; all five values are fixed at construction and read
 * directly as public fields.
 */
package app.core;

/**
 * A row of table Oc, one launch record: its date, the time zone offset and duration recorded with
 * it, the launched item and flags.
 */
public final class UsageEvent {
    public final long date;
    public final int timeZoneOffset;
    public final int duration;
    public final PackedId item;
    public final int flags;

    /**
     * Stores the arguments unchanged, with no range check on the numbers and no null check on
     * item.
     */
    public UsageEvent(long date, int timeZoneOffset, int duration, PackedId item, int flags) {
        this.date = date;
        this.timeZoneOffset = timeZoneOffset;
        this.duration = duration;
        this.item = item;
        this.flags = flags;
    }
}
