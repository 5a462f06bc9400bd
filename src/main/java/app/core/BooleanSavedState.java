/*
 * Carries one checked flag through Android view state saving, written as a single byte after the
 * superclass state; CREATOR is the Parcelable factory Android uses to rebuild instances.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class BooleanSavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<BooleanSavedState> CREATOR = new SavedStateCreator(2);
    public boolean checked;

    public BooleanSavedState(Parcel parcel) {
        super(parcel);
    }

    public BooleanSavedState(Parcelable parcelable) {
        super(parcelable);
    }

    @Override // android.view.View.BaseSavedState, android.os.Parcelable
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        // One means checked and zero unchecked; a reader must consume the superclass state first
        // to reach this byte.
        out.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }
}
