/*
 * sizeOf is not overridden, so each entry counts as one, and the least recently used entry is
 * evicted once the count goes above maxSize.
 */
package app.core;

import android.util.LruCache;

/** Keeps the most recently used widget entries, up to a fixed count. */
public class LruWidgetCache extends LruCache<Object, Object> {
    public LruWidgetCache(int maxSize) {
        super(maxSize);
    }

    /** Completes a resumed load with the value it was resumed with. */
    public Object load(Object key, ResumeContinuation2 continuation) {
        // A failed result is rethrown here, so only a successful value is ever returned.
        ResultChecker.throwOnFailure(continuation.result);
        return continuation.result;
    }
}
