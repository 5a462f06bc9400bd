package app.core;

import java.util.List;

/**
 * Operations on the list fields of messages, addressed by the field's memory offset.
 */
public abstract class ListFieldOperations {

    /** Freezes the list stored at offset. */
    public abstract void makeImmutable(long offset, Object message);

    /** The list at offset, replaced first by a writable copy when it is frozen. */
    public abstract List mutableListAt(long offset, Object message);

    /** Appends the list of source at offset to that of target. */
    public abstract void mergeLists(Object target, Object source, long offset);
}
