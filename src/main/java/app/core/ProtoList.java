package app.core;

import java.util.List;
import java.util.RandomAccess;

/**
 * A message list field: a random-access list that can be frozen and copied into a larger
 * writable list.
 */
public interface ProtoList extends List, RandomAccess {

    /** Freezes the list; later changes throw. */
    void makeImmutable();

    /** Whether the list may still be changed. */
    boolean isModifiable();

    /** A writable copy of this list with room for at least capacity elements. */
    ProtoList copyWithCapacity(int capacity);
}
