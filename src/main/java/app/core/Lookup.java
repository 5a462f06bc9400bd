/*
 * Has two concerns: idFor hands out stable numeric ids for item and type pairs from one shared
 * counter, and the other methods forward to CollectionsKt, Collections or CollectionUtils so Java
 * callers get stdlib behaviour. Several are aliases: findFirst and pickFirst return the same as
 * firstOrNull, and join the same as joinToString.
 */
package app.core;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

/**
 * Element lookups and list operations with the stdlib's semantics, plus the source of stable
 * list item ids.
 */
public final class Lookup {

    /** Next free item id; shared by every list so ids never collide. */
    public static final AtomicLong idCounter = new AtomicLong();

    /**
     * Remembers every id handed out, keyed by pair; no code here removes an entry, so a key keeps
     * its id for as long as the process lives.
     */
    private static final Map<Pair<Object, Integer>, Long> ids = new HashMap<>();

    private Lookup() {
    }

    /** The same id for the same item and type on every call; a new pair takes the next id. */
    public static long idFor(Object item, int type) {
        // Pair equality uses the item's equals plus the type, so equal items with the same type
        // share one id, while the same item under another type gets a different id.
        Pair<Object, Integer> key = new Pair<>(item, type);
        // The lock makes the lookup and the insert a single step, so two threads asking for the
        // same new key cannot end up with two ids.
        synchronized (ids) {
            Long id = ids.get(key);
            if (id == null) {
                // Ids come from the public shared counter, so values taken from it elsewhere are
                // skipped; e.g. (a, 1) gets 0, then (b, 1) gets 1, and (a, 1) again returns 0.
                id = idCounter.getAndIncrement();
                ids.put(key, id);
            }
            return id;
        }
    }

    public static String component2(Pair pair) {
        // The cast is unchecked: a second value that is not a String throws ClassCastException,
        // while null passes through.
        return (String) pair.getSecond();
    }

    public static <T> T first(Iterable<T> iterable) {
        // Throws NoSuchElementException for an empty iterable, unlike the null-returning forms
        // below.
        return CollectionsKt.first(iterable);
    }

    public static <T> T firstOrNull(Iterable<T> iterable) {
        return CollectionsKt.firstOrNull(iterable);
    }

    public static <T> T findFirst(Iterable<T> iterable) {
        // Returns null both for an empty iterable and when the first element itself is null.
        return CollectionsKt.firstOrNull(iterable);
    }

    public static <T> T pickFirst(Iterable<T> iterable) {
        return CollectionsKt.firstOrNull(iterable);
    }

    /** The last element, or null for an empty list. */
    public static <T> T lastOf(List<T> list) {
        return CollectionsKt.lastOrNull(list);
    }

    /** The one element; throws when the iterable is empty or has more than one. */
    public static <T> T single(Iterable<T> iterable) {
        return CollectionsKt.single(iterable);
    }

    /** The one element, or null when the iterable is empty or has more than one. */
    public static <T> T getOnlyElement(Iterable<T> iterable) {
        return CollectionsKt.singleOrNull(iterable);
    }

    public static <T> List<T> toSingle(Iterable<T> iterable) {
        // Copies all elements, in iteration order, into a new List.
        return CollectionsKt.toList(iterable);
    }

    public static <T> Set<T> toSet(Iterable<T> iterable) {
        // Drops duplicates but keeps first-seen order, since the returned set keeps insertion
        // order.
        return CollectionsKt.toSet(iterable);
    }

    public static <T extends Comparable<? super T>> List<T> sortedCopy(Iterable<T> iterable) {
        // Uses natural order, and the sort is stable, so equal elements keep their input order.
        return CollectionsKt.sorted(iterable);
    }

    public static <T> List<T> sortedWith(Iterable<T> iterable, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    /** A new list with the collection's elements followed by the element. */
    public static <T> List<T> copyWith(Collection<? extends T> collection, T element) {
        // The cast only widens the element type for the call; the input collection is left
        // unchanged.
        return CollectionsKt.plus((Collection<T>) collection, element);
    }

    public static <T> List<T> plus(Collection<? extends T> first, Iterable<? extends T> second) {
        return CollectionsKt.plus((Collection<T>) first, (Iterable<T>) second);
    }

    /** The elements of the iterable that are not in elements. */
    public static <T> List<T> minus(Iterable<T> iterable, Iterable<? extends T> elements) {
        // Every occurrence of a matching element is dropped, e.g. [1, 2, 2, 3] minus [2] gives [1,
        // 3].
        return CollectionsKt.minus(iterable, (Iterable<T>) elements);
    }

    /** Index of the element in the sorted list, or -(insertion point) - 1 when absent. */
    public static <T> int binarySearch(List<? extends T> list, T element, Comparator<? super T> comparator) {
        // The list must already be sorted by the same comparator; e.g. searching for 4 in [1, 3,
        // 5] gives -(2) - 1 = -3.
        return Collections.binarySearch(list, element, comparator);
    }

    /** Joins the elements; see CollectionUtils.joinToString for the mask bits. */
    public static String joinToString(Iterable iterable, CharSequence separator, CharSequence prefix,
            CharSequence postfix, ObjectFunction transform, int mask) {
        return CollectionUtils.joinToString(iterable, separator, prefix, postfix, transform, mask);
    }

    public static String join(Iterable iterable, CharSequence separator, CharSequence prefix,
            CharSequence postfix, ObjectFunction transform, int mask) {
        // Same call and result as joinToString.
        return CollectionUtils.joinToString(iterable, separator, prefix, postfix, transform, mask);
    }
}
