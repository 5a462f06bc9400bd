/*
 * Reads three parcelables that use two layouts. LayoutState and LabeledUrl are plain sequential
 * reads. StatusResult uses the safe-parcel layout of id-tagged, sized fields that ParcelWriter
 * writes. createFromParcel and newArray both dispatch on kind, so a kind not listed throws from
 * either one.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One Parcelable.Creator class serving several parcelables; the kind picks which one it reads
 * and makes: 8 LayoutState, 12 LabeledUrl, 19 StatusResult.
 */
public final class ParcelCreatorFactory implements Parcelable.Creator {
    public final int kind;

    public ParcelCreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 8:
                return readLayoutState(parcel);
            case 12:
                // LabeledUrl reads its own fields through its parcel constructor.
                return new LabeledUrl(parcel);
            case 19:
                return readStatusResult(parcel);
            default:
                throw new IllegalStateException("Unknown parcel kind " + this.kind);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 8:
                return new LayoutState[size];
            case 12:
                return new LabeledUrl[size];
            case 19:
                return new StatusResult[size];
            default:
                throw new IllegalStateException("Unknown parcel kind " + this.kind);
        }
    }

    /** Reads the fields in the order LayoutState.writeToParcel writes them. */
    private static LayoutState readLayoutState(Parcel parcel) {
        LayoutState state = new LayoutState();
        state.layoutId = parcel.readInt();
        state.textResId = parcel.readInt();
        state.firstCount = parcel.readInt();
        // Each array is preceded by a count, and a count of 0 or less reads no array data, so the
        // writer must skip the array too. readIntArray then reads the array's own length and
        // throws when it differs from the count.
        if (state.firstCount > 0) {
            state.firstArray = new int[state.firstCount];
            parcel.readIntArray(state.firstArray);
        }
        state.secondCount = parcel.readInt();
        if (state.secondCount > 0) {
            state.secondArray = new int[state.secondCount];
            parcel.readIntArray(state.secondArray);
        }
        // Booleans travel as ints, and only 1 reads as true.
        state.expanded = parcel.readInt() == 1;
        state.enabled = parcel.readInt() == 1;
        state.visible = parcel.readInt() == 1;
        // The list elements are loaded with LayoutState's class loader. This is the last field
        // read, so anything written after it is left unread.
        state.items = parcel.readArrayList(LayoutState.class.getClassLoader());
        return state;
    }

    /**
     * Reads a safe-parcelled StatusResult: an object header, then fields by id (1 items, 2 error
     * message); unknown fields are skipped.
     */
    private static StatusResult readStatusResult(Parcel parcel) {
        // readObjectEnd consumes the object header and returns the position where the object's
        // data ends.
        int end = SafeParcelReader.readObjectEnd(parcel);
        ArrayList items = null;
        String errorMessage = null;
        while (parcel.dataPosition() < end) {
            int fieldHeader = parcel.readInt();
            int size = SafeParcelReader.fieldSize(parcel, fieldHeader);
            int fieldStart = parcel.dataPosition();
            // The id is the low 16 bits of the header. Unknown ids fall through to default and are
            // skipped by the position jump below.
            switch (fieldHeader & 0xFFFF) {
                case 1:
                    // A field of size 0 gives null rather than an empty list.
                    items = size == 0 ? null : parcel.readArrayList(StatusResult.class.getClassLoader());
                    break;
                case 2:
                    errorMessage = size == 0 ? null : parcel.readString();
                    break;
                default:
                    break;
            }
            // Jumping to the field's declared end keeps the next header aligned even when the read
            // took fewer bytes.
            parcel.setDataPosition(fieldStart + size);
        }
        if (parcel.dataPosition() != end) {
            throw new IllegalArgumentException("Overread allowed size end=" + end);
        }
        // The constructor takes the message before the items, the reverse of their field ids.
        return new StatusResult(errorMessage, items);
    }
}
