/*
 * Rebuilds a ParcelState from a Parcel by reading three ints into first, second and third, in that
 * order, so the writing side must use the same order.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class DataParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        ParcelState dataParcel = new ParcelState();
        dataParcel.first = parcel.readInt();
        dataParcel.second = parcel.readInt();
        dataParcel.third = parcel.readInt();
        return dataParcel;
    }

    @Override
    public final Object[] newArray(int j) {
        ParcelState[] data = new ParcelState[j];
        for (int i = 0; i < j; i++) {
            data[i] = new ParcelState();
        }
        return data;
    }
}
