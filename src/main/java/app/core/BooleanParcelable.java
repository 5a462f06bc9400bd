/*
 * Parcelable holder for one boolean, with value equality and a writeToParcel that stores the flag
 * as a single int field.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class BooleanParcelable extends BaseParcelable {
    public static final Parcelable.Creator<BooleanParcelable> CREATOR = new ParcelCreator(1);
    public final boolean value;

    public BooleanParcelable(boolean z) {
        this.value = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof BooleanParcelable)) {
            return false;
        }
        return this.value == ((BooleanParcelable) obj).value;
    }

    @Override
    public final int hashCode() {
        // Hashes a one-element array so equal values hash equally; true gives 31 + 1231 = 1262,
        // false gives 31 + 1237 = 1268.
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.value)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginHeader = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeFieldHeader(parcel, 1, 4);
        // Field 1 is declared with size 4, the width writeInt writes, and holds 1 for true and 0
        // for false.
        parcel.writeInt(this.value ? 1 : 0);
        ParcelWriter.endHeader(parcel, beginHeader);
    }
}
