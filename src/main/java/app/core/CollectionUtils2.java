/*
 * Picks a presizing capacity for lists built from an iterable.
 */
package app.core;

import java.util.Collection;

/**
 * Capacity hints for lists built from an iterable.
 */
public final class CollectionUtils2 {

    private CollectionUtils2() {
    }

    /** The size of a collection, or the default for an iterable whose size is not known. */
    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        // Any Collection, even an empty one, gives its exact size; other iterables get
        // defaultSize.
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }

    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        // Same result as collectionSizeOrDefault under another name.
        return collectionSizeOrDefault(iterable, defaultSize);
    }
}
