package app.core;

/**
 * A disk cache made of spans; the evictor asks it to drop spans.
 */
public interface SpanCache {

    /** Removes the span from the cache and deletes its data. */
    void removeSpan(CacheSpan span);
}
