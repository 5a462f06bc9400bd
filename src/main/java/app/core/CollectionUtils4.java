/*
 * Exposes Kotlin stdlib collection and array functions as static Java calls, some under two or
 * three names for the same call. Lookups come in throwing forms (first, last) and null-returning
 * ones (firstOrNull, firstOf, findItem, singleOrNull, getOrNull); the mask-taking joins delegate
 * to CollectionUtils so mask bits mean the same in both classes.
 */
package app.core;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/**
 * Collection helpers with the stdlib's semantics.
 */
public final class CollectionUtils4 {

    private CollectionUtils4() {
    }

    /** A new list with the collection's elements followed by the element. */
    public static <T> List<T> plus(Collection<? extends T> collection, T element) {
        return CollectionsKt.plus((Collection<T>) collection, element);
    }

    /** Same as plus: the collection is left unchanged and a new list is returned. */
    public static <T> List<T> appendTo(Collection<? extends T> collection, T element) {
        return CollectionsKt.plus((Collection<T>) collection, element);
    }

    public static <T> T first(Iterable<T> iterable) {
        // Throws NoSuchElementException on an empty iterable.
        return CollectionsKt.first(iterable);
    }

    public static <T> T firstOrNull(Iterable<T> iterable) {
        return CollectionsKt.firstOrNull(iterable);
    }

    public static <T> T firstOf(Iterable<T> iterable) {
        // Same call as firstOrNull, so null means either an empty iterable or a null first
        // element.
        return CollectionsKt.firstOrNull(iterable);
    }

    /** The first of the items, or null when there is none. */
    public static <T> T findItem(java.util.List<T> items) {
        return CollectionsKt.firstOrNull(items);
    }

    public static <T> T last(List<T> list) {
        // Throws NoSuchElementException on an empty list.
        return CollectionsKt.last(list);
    }

    /** The one element, or null when the iterable is empty or has more than one. */
    public static <T> T singleOrNull(Iterable<T> iterable) {
        return CollectionsKt.singleOrNull(iterable);
    }

    /** The element at index, or null when the index is outside the array. */
    public static <T> T getOrNull(int index, T[] array) {
        // Takes the index first, the reverse of ArraysKt.getOrNull; -1 or array.length gives null
        // rather than throwing.
        return ArraysKt.getOrNull(array, index);
    }

    public static <T> List<T> take(Iterable<T> iterable, int count) {
        // A new list of at most count elements; a negative count throws IllegalArgumentException.
        return CollectionsKt.take(iterable, count);
    }

    public static <T> List<T> sortedWith(Iterable<T> iterable, Comparator<? super T> comparator) {
        // A new list; the sort is stable, so elements the comparator ties keep their input order.
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    /** The elements without repeats, in first-seen order. */
    public static <T> List<T> distinct(Iterable<T> iterable) {
        return CollectionsKt.distinct(iterable);
    }

    public static <T> Set<T> toSet(Iterable<T> iterable) {
        return CollectionsKt.toSet(iterable);
    }

    public static int[] toIntArray(Collection<Integer> collection) {
        // Unboxes each element, so a null element throws NullPointerException.
        return CollectionsKt.toIntArray(collection);
    }

    /** Joins the elements; see CollectionUtils.joinToString for the mask bits. */
    public static String joinToString(Iterable iterable, CharSequence separator, CharSequence prefix,
            CharSequence postfix, ObjectFunction transform, int mask) {
        return CollectionUtils.joinToString(iterable, separator, prefix, postfix, transform, mask);
    }

    public static String join(Iterable iterable, CharSequence separator, CharSequence prefix,
            CharSequence postfix, ObjectFunction transform, int mask) {
        return CollectionUtils.joinToString(iterable, separator, prefix, postfix, transform, mask);
    }

    /** The package name to look an app up by, or null when it is empty. */
    public static String findLabel(String packageName) {
        // Null and "" both give null; any other string, even " ", is returned unchanged.
        return packageName == null || packageName.isEmpty() ? null : packageName;
    }
}
