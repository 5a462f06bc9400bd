/*
 * Wraps a collection in a spliterator that takes its size from the collection and reports the
 * listed characteristics.
 */
package app.core;

import java.util.Collection;
import java.util.Spliterator;
import java.util.Spliterators;

/**
 * Spliterators over the read-only collections.
 */
public final class SpliteratorUtils {
    private SpliteratorUtils() {
    }

    /**
     * A sized spliterator over the collection, reporting it as immutable, ordered and free of nulls.
     */
    public static <E> Spliterator<E> of(Collection<E> collection) {
        // The characteristics are promises, not checks: a collection holding nulls or changed
        // during traversal breaks them without any error.
        return Spliterators.spliterator(collection, Spliterator.IMMUTABLE | Spliterator.NONNULL | Spliterator.ORDERED);
    }
}
