/*
 * Per-key call limiter over five-minute windows: isOverLimit counts calls per key in WindowEntry
 * records that expire 300000 ms after creation, allowing maxSize calls before reporting the key as
 * over its limit. snapshot and setEntries copy the list under the object's lock, while isOverLimit
 * and isOverCapacity read and change it without that lock.
 */
package app.core;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class SlidingWindowLimiter {
    public int maxSize;
    public final ArrayList entries;

    public SlidingWindowLimiter(ArrayList arrayList) {
        this.entries = arrayList;
    }

    public final synchronized List snapshot() {
        return Collections.unmodifiableList(new ArrayList(this.entries));
    }

    public final synchronized boolean setEntries(List list) {
        this.entries.clear();
        boolean a;
        // Keeps only the first maxSize items; the result is false when list is empty.
        if (list.size() > this.maxSize) {
            List subList = list.subList(0, this.maxSize);
            a = this.entries.addAll(subList);
        } else {
            a = this.entries.addAll(list);
        }
        return a;
    }

    public SlidingWindowLimiter() {
        this(new ArrayList());
        this.maxSize = 128;
    }

    public SlidingWindowLimiter(DataProvider windowConfig, int i) {
        this();
        this.maxSize = i;
        // windowConfig is not used; a non-positive limit throws IllegalArgumentException.
        if (!(i > 0)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
    }

    public final boolean isOverLimit(Integer num) {
        boolean z;
        boolean overLimit = false;
        Iterator it;
        long elapsedRealtime;
        z = true;
        elapsedRealtime = SystemClock.elapsedRealtime();
        it = this.entries.iterator();
        while (it.hasNext()) {
            WindowEntry windowEntry = (WindowEntry) it.next();
            if (elapsedRealtime > windowEntry.expiresAt) {
                it.remove();
            } else if (windowEntry.key.equals(num)) {
                if (windowEntry.remaining <= 0) {
                    overLimit = true;
                }
                // Example with maxSize 3: the first call creates remaining 2, later calls take it
                // to 1, then 0, and the fourth call sees 0 and reports over limit.
                windowEntry.remaining = windowEntry.remaining - 1;
                z = false;
            }
        }
        if (z) {
            ArrayList arrayList = this.entries;
            long expiresAt = 300000L + elapsedRealtime;
            int remaining = this.maxSize - 1;

            arrayList.add(new WindowEntry(num, expiresAt, remaining));
        }
        return overLimit;
    }

    /**
     * True only when entries exceed maxSize.
     */
    public final boolean isOverCapacity() {
        return this.maxSize < this.entries.size();
    }
}
