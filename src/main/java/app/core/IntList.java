package app.core;

import java.util.List;

/**
 * A repeated field of a generated message. A message shares one list until it is changed; a
 * setter first swaps in a mutable copy.
 */
public interface IntList extends List {
    /** A mutable copy of this list with room for the given number of elements. */
    IntList mutableCopyWithCapacity(int capacity);
}
