/*
 * Converts arrays to insertion-ordered sets, where a duplicate keeps only its first position. For
 * example, [b, a, b] gives {b, a}.
 */
package app.core;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

// Array conversions.
public final class ArrayHelpers {
    private ArrayHelpers() {
    }

    /** The elements as a set, in array order. */
    public static <T> Set<T> toSet(T[] elements) {
        return new LinkedHashSet<>(Arrays.asList(elements));
    }
}
