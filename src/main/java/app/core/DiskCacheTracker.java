package app.core;

import java.util.TreeSet;

public final class DiskCacheTracker {
    public final TreeSet entries = new TreeSet(new KeyedComparator(19));
    public long currentSize;

    // Removes spans from the front of the ordered set while the size plus the requested amount exceeds 128 MiB.
    public final void trimToSize(SpanCache cache, long size) {
        // Keeps the total under 128 MiB (0x8000000 bytes), evicting the smallest entry first. The
        // loop only ends if removeSpan removes that entry from the set, or when the set is empty.
        while (this.currentSize + size > 0x8000000L && !this.entries.isEmpty()) {
            CacheSpan oldest = (CacheSpan)this.entries.first();
            synchronized (cache) {
                cache.removeSpan(oldest);
            }
        }
    }

    public final void add(SpanCache cache, CacheFileSpan span) {
        this.entries.add(span);
        this.currentSize += span.length;
        // A zero request trims down to the limit after the new span has been counted.
        this.trimToSize(cache, 0L);
    }
}
