/*
 * Holds the saved state of a layout and writes it to a Parcel field by field in declaration order,
 * with the items list written last.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class LayoutState implements Parcelable {
    public static final Parcelable.Creator<LayoutState> CREATOR = new ParcelCreatorFactory(8);
    public int layoutId;
    public int textResId;
    public int firstCount;
    public int[] firstArray;
    public int secondCount;
    public int[] secondArray;
    public boolean expanded;
    public boolean enabled;
    public boolean visible;
    public ArrayList items;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        parcel.writeInt(this.layoutId);
        parcel.writeInt(this.textResId);
        parcel.writeInt(this.firstCount);
        // Each array is written only when its count is positive, so a reader must read the count
        // first and skip the array when it is zero or negative; the three booleans follow as 1 or
        // 0.
        if (this.firstCount > 0) {
            parcel.writeIntArray(this.firstArray);
        }
        parcel.writeInt(this.secondCount);
        if (this.secondCount > 0) {
            parcel.writeIntArray(this.secondArray);
        }
        parcel.writeInt(this.expanded ? 1 : 0);
        parcel.writeInt(this.enabled ? 1 : 0);
        parcel.writeInt(this.visible ? 1 : 0);
        parcel.writeList(this.items);
    }
}
