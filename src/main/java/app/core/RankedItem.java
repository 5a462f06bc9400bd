/*
 * Immutable record of one string key and two long values, all set once in the constructor and
 * exposed as public final fields.
 */
package app.core;

/**
 * One app use session from the system's usage stats: the app's package name ({@link #key}), the
 * session's start time in milliseconds ({@link #label}) and its length as a packed
 * kotlin.time.Duration ({@link #duration}).
 */
public final class RankedItem {
    public final String key;
    public final long label;
    public final long duration;

    public RankedItem(String key, long label, long duration) {
        this.key = key;
        this.label = label;
        this.duration = duration;
    }
}
