/*
 * Adapts Kotlin stdlib collection functions for Java callers; ObjectFunction callbacks become
 * Kotlin Function1 through asTransform. The mask-taking joinToString turns Kotlin default-argument
 * bits into the stdlib defaults, and sortWith filters a list in place with an iterator.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Collection helpers with the stdlib's semantics.
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    /** A new list with the collection's elements followed by the element. */
    public static <T> List<T> plus(Collection<? extends T> collection, T element) {
        return CollectionsKt.plus((Collection<T>) collection, element);
    }

    /**
     * Joins at most {@code limit} elements (all when negative) with ", ", ending in
     * {@code truncated} ("..." when null) when elements were left out.
     */
    public static String joinToString(Iterable iterable, int limit, CharSequence truncated, ObjectFunction transform) {
        // Separator, prefix and postfix are fixed; a null transform stays null so the stdlib
        // renders elements itself.
        return CollectionsKt.joinToString(iterable, ", ", "", "", limit, truncated != null ? truncated : "...",
                asTransform(transform));
    }

    /**
     * Joins the elements; bits of mask mark the arguments left at their defaults: 1 separator
     * (", "), 2 prefix and 4 postfix (both ""); this form always has no limit, and a null
     * transform (mask bit 32) joins the elements' toString.
     */
    public static String joinToString(Iterable iterable, CharSequence separator, CharSequence prefix,
            CharSequence postfix, ObjectFunction transform, int mask) {
        // The limit -1 means no limit, so "..." is never appended; mask 7 joins [a, b] as "a, b"
        // whatever the other arguments are.
        return CollectionsKt.joinToString(iterable, (mask & 1) != 0 ? ", " : separator,
                (mask & 2) != 0 ? "" : prefix, (mask & 4) != 0 ? "" : postfix, -1, "...", asTransform(transform));
    }

    public static <T> T first(Iterable<T> iterable) {
        return CollectionsKt.first(iterable);
    }

    public static <T> T firstOrNull(Iterable<T> iterable) {
        return CollectionsKt.firstOrNull(iterable);
    }

    /** The one element; throws when the iterable is empty or has more than one. */
    public static <T> T single(Iterable<T> iterable) {
        return CollectionsKt.single(iterable);
    }

    public static <T> boolean addAll(Collection<? super T> collection, Iterable<? extends T> elements) {
        return CollectionsKt.addAll(collection, elements);
    }

    public static <T> List<T> toList(Iterable<T> iterable) {
        return CollectionsKt.toList(iterable);
    }

    /**
     * Filters the list in place: an element is removed when the predicate's answer for it equals
     * {@code removeWhen}, so false keeps exactly the elements the predicate accepts. True when
     * anything was removed.
     */
    public static boolean sortWith(List list, ObjectFunction predicate, boolean removeWhen) {
        boolean removed = false;
        // Removing through the iterator avoids the ConcurrentModificationException a for-each loop
        // plus list.remove would raise.
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            // A non-Boolean answer fails the cast and a null one fails unboxing. Example:
            // removeWhen true with isEmpty on ["", "a"] leaves ["a"] and returns true.
            if (((Boolean) predicate.apply(iterator.next())).booleanValue() == removeWhen) {
                iterator.remove();
                removed = true;
            }
        }
        return removed;
    }

    static Function1<Object, CharSequence> asTransform(ObjectFunction transform) {
        // Null passes through so the stdlib's default rendering applies instead of a wrapper
        // around nothing.
        if (transform == null) {
            return null;
        }
        // Each result is cast to CharSequence, so a transform returning another type throws
        // ClassCastException during the join.
        return element -> (CharSequence) transform.apply(element);
    }
}
