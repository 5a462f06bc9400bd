/*
 * Delegates each helper to a Kotlin collection function; none of them changes its arguments.
 */
package app.core;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

/**
 * Set helpers; the sets keep insertion order.
 */
public final class SetUtils {

    private SetUtils() {
    }

    @SafeVarargs
    public static <T> Set<T> setOf(T... elements) {
        return ArraysKt.toSet(elements);
    }

    public static <T> Set<T> toSet(T[] elements) {
        return ArraysKt.toSet(elements);
    }

    /** A copy of the set's current elements, unaffected by later changes to the set. */
    public static <T> Set<T> snapshot(Iterable<? extends T> elements) {
        // Copies into a list first, then a LinkedHashSet, so a duplicate keeps its first position:
        // [b, a, b] gives {b, a}.
        return new LinkedHashSet<>(CollectionsKt.toList(elements));
    }

    /** The elements of first that are not in second. */
    public static <T> Set<T> difference(Set<? extends T> first, Set<? extends T> second) {
        // Kotlin's minus returns a new set and leaves both inputs unchanged, e.g. {1, 2, 3} minus
        // {2} gives {1, 3}.
        return SetsKt.minus((Set<T>) first, (Iterable<T>) second);
    }
}
