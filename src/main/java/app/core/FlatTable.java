/*
 * Reads a FlatBuffers table in place, through a buffer and a start position that are both public
 * and changeable.
 */
package app.core;

import java.nio.ByteBuffer;

/**
 * A table inside a FlatBuffers buffer: the buffer and the table's start position, with the vtable
 * lookup that finds where a field is stored.
 */
public class FlatTable {
    public ByteBuffer buffer;
    public int position;

    /**
     * The offset of a field from the table start, read from the table's vtable, or 0 when the
     * field is absent (its vtable slot lies beyond the vtable's size).
     */
    public final int fieldOffset(int vtableOffset) {
        // A table starts with a signed offset back to its vtable. Example: if position is 100 and
        // the int there is 12, the vtable sits at 88. The vtable's first short is its size in
        // bytes.
        int vtable = position - buffer.getInt(position);
        return vtableOffset < buffer.getShort(vtable) ? buffer.getShort(vtable + vtableOffset) : 0;
    }
}
