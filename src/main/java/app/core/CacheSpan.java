/*
 * Orders spans by key and then by start position, so the spans of one resource sort together in
 * position order.
 */
package app.core;

/**
 * A cached byte range of one resource: its key, start position, length and last-use time.
 * Spans of one key order by position.
 */
public class CacheSpan implements Comparable<CacheSpan> {
    public final String key;
    public final long position;
    public final long length;
    public final long lastTouchTimestamp;

    public CacheSpan(String key, long position, long length, long lastTouchTimestamp) {
        this.key = key;
        this.position = position;
        this.length = length;
        this.lastTouchTimestamp = lastTouchTimestamp;
    }

    @Override
    public int compareTo(CacheSpan other) {
        // Spans with different keys sort by string order: "a" at 100 comes before "b" at 0, while
        // "a" at 0 comes before "a" at 100.
        if (!this.key.equals(other.key)) {
            return this.key.compareTo(other.key);
        }
        return Long.compare(this.position, other.position);
    }
}
