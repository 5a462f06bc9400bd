/*
 * Gets a capacity hint without iterating: a Collection reports its real size, and any other
 * Iterable gets the caller's default.
 */
package app.core;

import java.util.Collection;

/**
 * Size hints for iterables, used to presize the lists built from them.
 */
public final class IterableSizes {

    private IterableSizes() {
    }

    /** The size of a collection, or the default for an iterable of unknown size. */
    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }

    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        // Same result as collectionSizeOrDefault: a four-element set gives 4, and a plain Iterable
        // with default 10 gives 10.
        return collectionSizeOrDefault(iterable, defaultSize);
    }
}
