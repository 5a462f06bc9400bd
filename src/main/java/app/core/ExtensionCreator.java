/*
 * Recreates authenticator extensions from a parcel, using the kind given at construction. Any kind
 * other than 12 makes both methods throw IllegalStateException. For kind 12 the reader skips the
 * object's fields one by one up to its end and returns a fresh DevicePublicKeyExtension.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable.Creator for the authenticator extensions; the kind picks which one it reads and
 * makes: 12 DevicePublicKeyExtension.
 */
public final class ExtensionCreator implements Parcelable.Creator {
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
        // Each field header gives that field's size, and the position jumps past it, so the reader
        // skips fields it does not know.
        int end = SafeParcelReader.readObjectEnd(parcel);
        while (parcel.dataPosition() < end) {
            int fieldHeader = parcel.readInt();
            int size = SafeParcelReader.fieldSize(parcel, fieldHeader);
            parcel.setDataPosition(parcel.dataPosition() + size);
        }
        // A field that runs past the object's end leaves the position beyond end. That throws here
        // instead of reading on into whatever follows in the parcel.
        if (parcel.dataPosition() != end) {
            throw new IllegalArgumentException("Overread allowed size end=" + end);
        }
        return new DevicePublicKeyExtension();
    }
}
