/*
 * One creator class serves several saved-state types, chosen by kind. Only kind 2 is handled; any
 * other kind throws IllegalStateException from both createFromParcel and newArray.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator for the views' saved states; kind selects the state type (2: BooleanSavedState).
 */
@SuppressWarnings("rawtypes")
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in, ClassLoader loader) {
        // The class loader is ignored, so both entry points read the parcel the same way.
        return createFromParcel(in);
    }

    @Override
    public Object createFromParcel(Parcel in) {
        switch (kind) {
            case 2:
                BooleanSavedState state = new BooleanSavedState(in);
                // Read back in the order writeToParcel wrote: the superclass state, then one byte.
                state.checked = in.readByte() == 1;
                return state;
            default:
                throw new IllegalStateException("Unknown saved state kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 2:
                // The array's runtime type matches the objects createFromParcel returns, so the
                // created states can be stored in it.
                return new BooleanSavedState[size];
            default:
                throw new IllegalStateException("Unknown saved state kind " + kind);
        }
    }
}
