package app.core;

import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * Base of the array-backed immutable lists: the elements are a slice of an internal array, from
 * internalArrayStart to internalArrayEnd; changing calls throw UnsupportedOperationException.
 */
public abstract class ImmutableListBase extends AbstractList implements RandomAccess {

    /** The array holding the elements, or null when the list keeps none in one array. */
    public abstract Object[] internalArray();

    /** Index in the internal array of the first element. */
    public abstract int internalArrayStart();

    /** Index in the internal array just past the last element. */
    public abstract int internalArrayEnd();

    /** Whether this list is a view of part of a larger one. */
    public abstract boolean isPartialView();

    /** Copies the elements to dst from index 0 and returns how many were copied. */
    public abstract int copyIntoArray(Object[] dst);
}
