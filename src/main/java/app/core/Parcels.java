/*
 * Forwards to ParcelUtils.writeParcelable, which writes 0 for null, or marker's value 1 followed
 * by the object.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

// Parcel writing helpers of the binder calls; marker is the value that flags a present parcelable.
public final class Parcels {
    public static final int marker = 1;

    private Parcels() {
    }

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        ParcelUtils.writeParcelable(parcel, value);
    }
}
