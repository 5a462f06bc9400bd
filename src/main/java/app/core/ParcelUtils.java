/*
 * Encodes optional parcelables as an int flag, 0 for null and 1 for present, followed by the
 * object's own writeToParcel data. Nothing in the data names the class, so readParcelable must be
 * given the creator of the class that was written. ensureFullyRead runs after a reply is read and
 * catches any layout mismatch between the two sides.
 */
package app.core;

import android.os.BadParcelableException;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Helpers for the binder proxies: parcelables cross as a presence flag (0 or 1) followed by the
 * value, interfaces as strong binders.
 */
public final class ParcelUtils {
    public static final ClassLoader classLoader = ParcelUtils.class.getClassLoader();

    private ParcelUtils() {
    }

    /** Reads a parcelable written by writeParcelable; a 0 flag gives null. */
    public static Parcelable readParcelable(Parcel parcel, Parcelable.Creator creator) {
        // Any non-zero flag counts as present, not only 1.
        if (parcel.readInt() == 0) {
            return null;
        }
        return (Parcelable) creator.createFromParcel(parcel);
    }

    /** Throws when a reply still holds unread data. */
    public static void ensureFullyRead(Parcel parcel) {
        int remaining = parcel.dataAvail();
        if (remaining > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + remaining);
        }
    }

    /** Writes the presence flag, then the value when there is one. */
    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        // Flags of 0 means a plain write rather than a return-value write.
        value.writeToParcel(parcel, 0);
    }

    public static void writeOptionalParcelable(Parcel parcel, Parcelable value) {
        writeParcelable(parcel, value);
    }

    public static void writeStrongInterface(Parcel parcel, IInterface value) {
        // A null interface writes a null binder, which the receiving side reads back as null.
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
