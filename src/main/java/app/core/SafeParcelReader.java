/*
 * Reads a length-prefixed object header. readObjectEnd takes the header int, gets the size through
 * fieldSize and returns the absolute position where the object's fields end.
 */
package app.core;

import android.os.Parcel;

/**
 * Reading side of the header-then-fields parcel format that {@link ParcelWriter} writes.
 */
public final class SafeParcelReader {
    /** Header id of a parcelled object. */
    public static final int OBJECT_HEADER = 20293;

    private SafeParcelReader() {
    }

    /** Reads the object header and returns the position where the object ends. */
    public static int readObjectEnd(Parcel parcel) {
        int header = parcel.readInt();
        int objectSize = fieldSize(parcel, header);
        if ((header & 0xFFFF) != OBJECT_HEADER) {
            throw new IllegalArgumentException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        // Taken after fieldSize, so start sits past any separate size int. An end below start
        // means the sum overflowed; an end past dataSize means the size runs off the parcel.
        int start = parcel.dataPosition();
        int end = start + objectSize;
        if (end < start || end > parcel.dataSize()) {
            throw new IllegalArgumentException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    /** Size of a field: the high half of its header, or the next int when that half is 0xFFFF. */
    public static int fieldSize(Parcel parcel, int header) {
        // A header whose high half is 0x0008 gives size 8 and reads nothing more.
        return (header & 0xFFFF0000) != 0xFFFF0000 ? (header >> 16) & 0xFFFF : parcel.readInt();
    }
}
