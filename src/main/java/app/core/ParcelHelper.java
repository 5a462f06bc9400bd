/*
 * Thin pass-throughs to ParcelUtils for the binder stubs. Reads and request writes use the 0/1
 * presence flag, and checkNoDataAvail throws when a reply still has bytes left.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

// Parcel reads and writes of the binder stubs, as ParcelUtils does them.
public final class ParcelHelper {
    private ParcelHelper() {
    }

    public static Parcelable readParcelable(Parcel parcel, Parcelable.Creator creator) {
        return ParcelUtils.readParcelable(parcel, creator);
    }

    public static void checkNoDataAvail(Parcel parcel) {
        ParcelUtils.ensureFullyRead(parcel);
    }

    public static void writeRequest(Parcel parcel, RemoteRequest request) {
        ParcelUtils.writeParcelable(parcel, request);
    }
}
