/*
 * Single public mutable offset that starts at 0 and has no locking.
 */
package app.core;

// A mutable read offset.
public final class ReadPosition {
    public long position;
}
