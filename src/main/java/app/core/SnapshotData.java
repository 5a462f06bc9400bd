/*
 * Plain mutable holder; its fields stay 0 or false until a caller sets them.
 */
package app.core;

/**
 * Mutable copy of a playback snapshot's values, filled field by field.
 */
public final class SnapshotData {
    public int limit;
    public int count;
    public int flags;
    public boolean active;
    public boolean repeatAll;
    public int index;
}
