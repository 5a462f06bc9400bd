package app.core;

import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * Base of the fixed, read-only list views: elements come from get and size; every changing call
 * throws UnsupportedOperationException.
 */
public abstract class FixedList extends AbstractList implements RandomAccess {

    /** Whether the list is a read-only view onto another structure. */
    public abstract boolean isReadOnly();
}
