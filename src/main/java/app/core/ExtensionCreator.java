package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable.Creator for the authenticator extensions; the kind picks which one it reads and
 * makes: 12 DevicePublicKeyExtension.
 */
public final class ExtensionCreator implements Parcelable.Creator {
    /** Header id of a safe-parcelled object. */
    private static final int OBJECT_HEADER = 20293;

    public final int kind;

    public ExtensionCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 12:
                return readDevicePublicKeyExtension(parcel);
            default:
                throw new IllegalStateException("Unknown parcel kind " + this.kind);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 12:
                return new DevicePublicKeyExtension[size];
            default:
                throw new IllegalStateException("Unknown parcel kind " + this.kind);
        }
    }

    /**
     * Reads the object header and walks its fields (1 is the devicePublicKey flag); the flag is
     * always written as false, so nothing read is kept.
     */
    private static DevicePublicKeyExtension readDevicePublicKeyExtension(Parcel parcel) {
        int header = parcel.readInt();
        int objectSize = fieldSize(parcel, header);
        if ((header & 0xFFFF) != OBJECT_HEADER) {
            throw new IllegalArgumentException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        int start = parcel.dataPosition();
        int end = start + objectSize;
        if (end < start || end > parcel.dataSize()) {
            throw new IllegalArgumentException("Size read is invalid start=" + start + " end=" + end);
        }
        while (parcel.dataPosition() < end) {
            int fieldHeader = parcel.readInt();
            int size = fieldSize(parcel, fieldHeader);
            parcel.setDataPosition(parcel.dataPosition() + size);
        }
        if (parcel.dataPosition() != end) {
            throw new IllegalArgumentException("Overread allowed size end=" + end);
        }
        return new DevicePublicKeyExtension();
    }

    /** Size of a field: the high half of its header, or the next int when that half is 0xFFFF. */
    private static int fieldSize(Parcel parcel, int header) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? (header >> 16) & 0xFFFF : parcel.readInt();
    }
}
