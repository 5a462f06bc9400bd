/*
 * Manages list fields stored inside message objects at a raw offset, reading and writing them
 * through UnsafeAccess. Clearing the mutable flag freezes a list. mutableListAt replaces a frozen
 * list with a mutable copy and writes it back, so later changes land in the copy. mergeLists
 * appends the source list to the target, copying a frozen target first, and stores the resulting
 * list in the target's field.
 */
package app.core;

import java.util.List;

/** Reads, copies and merges list fields of messages at a memory offset. */
public final class ProtoListHelper extends ListFieldOperations {

    @Override
    public final void makeImmutable(long offset, Object message) {
        ProtoList list = (ProtoList) UnsafeAccess.memoryAccessor.getObject(offset, message);
        ((AbstractProtoList) list).mutable = false;
    }

    @Override
    public final List mutableListAt(long offset, Object message) {
        ProtoList list = (ProtoList) UnsafeAccess.memoryAccessor.getObject(offset, message);
        if (!((AbstractProtoList) list).mutable) {
            int size = list.size();
            // Example: an empty frozen list gets a copy with capacity 10, and a frozen list of
            // size 4 gets a copy with capacity 8.
            list = list.copyWithCapacity(size == 0 ? 10 : size * 2);
            UnsafeAccess.putObject(message, offset, list);
        }
        return list;
    }

    @Override
    public final void mergeLists(Object target, Object source, long offset) {
        MemoryAccess accessor = UnsafeAccess.memoryAccessor;
        ProtoList targetList = (ProtoList) accessor.getObject(offset, target);
        ProtoList sourceList = (ProtoList) accessor.getObject(offset, source);
        int size = targetList.size();
        int sourceSize = sourceList.size();
        if (size > 0 && sourceSize > 0) {
            if (!((AbstractProtoList) targetList).mutable) {
                targetList = targetList.copyWithCapacity(size + sourceSize);
            }
            targetList.addAll(sourceList);
        }
        // When the target is empty, the source's own list object is stored, so both messages then
        // refer to that one list. When the source is empty, the target list is kept unchanged.
        UnsafeAccess.putObject(target, offset, size > 0 ? targetList : sourceList);
    }
}
