/*
 * Static array helpers: a linear membership test on int arrays, copying into an ArrayList, and
 * taking the first element.
 */
package app.core;

import java.util.ArrayList;
import java.util.NoSuchElementException;

/**
 * Array helpers.
 */
public final class ArrayUtils {

    private ArrayUtils() {
    }

    /**
     * Scans the elements in order and returns at the first match. An empty array gives false.
     */
    public static boolean contains(int[] array, int value) {
        for (int element : array) {
            if (element == value) {
                return true;
            }
        }
        return false;
    }

    /** A new mutable list with the array's elements in order. */
    public static <T> ArrayList<T> toList(T[] array) {
        // Presizing the list to the array length avoids regrowth while copying.
        ArrayList<T> list = new ArrayList<>(array.length);
        for (T element : array) {
            list.add(element);
        }
        return list;
    }

    /** The first element; throws NoSuchElementException for an empty array. */
    public static <T> T firstOf(T[] array) {
        if (array.length == 0) {
            throw new NoSuchElementException("Array is empty.");
        }
        return array[0];
    }
}
