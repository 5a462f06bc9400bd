/*
 * Reads objects back in the safe-parcel layout that ParcelWriter produces. An object header gives
 * the end position, and each field is a header holding id and size, followed by its data. Field
 * data goes into shared locals whatever the kind, and the kind decides which ids are taken and
 * which object is built. After every field the position jumps to the field's declared end, so an
 * unknown id or a short read never shifts the next field.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One Parcelable.Creator class serving several safe-parcelled classes; the kind picks which one
 * it reads: 1 BooleanParcelable, 2 ParcelableItemKey, 18 StringIdParcelable. Fields are read by
 * the ids ParcelWriter wrote them under; unknown fields are skipped.
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.readObjectEnd(parcel);
        boolean flag = false;
        StringIdParcelable itemId = null;
        String text = null;
        int number = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            int size = SafeParcelReader.fieldSize(parcel, header);
            int fieldStart = parcel.dataPosition();
            // As ParcelWriter packs it, the low 16 bits hold the id beside the size. A header of
            // 0x000A0003 is field 3 carrying 10 bytes.
            int id = header & 0xFFFF;
            switch (this.kind) {
                case 1:
                    if (id == 1) {
                        // Any non-zero int reads as true.
                        flag = parcel.readInt() != 0;
                    }
                    break;
                case 2:
                    if (id == 1) {
                        // The item id is a nested object with its own header, read from this
                        // position by its own creator.
                        itemId = size == 0 ? null : (StringIdParcelable) StringIdParcelable.CREATOR.createFromParcel(parcel);
                    } else if (id == 2) {
                        text = size == 0 ? null : parcel.readString();
                    } else if (id == 3) {
                        number = parcel.readInt();
                    }
                    break;
                case 18:
                    if (id == 1) {
                        text = size == 0 ? null : parcel.readString();
                    }
                    break;
                default:
                    throw new IllegalStateException("Unknown parcel kind " + this.kind);
            }
            parcel.setDataPosition(fieldStart + size);
        }
        // A field whose declared size runs past the object's end leaves the position beyond end.
        // That is rejected here rather than read as the next object.
        if (parcel.dataPosition() != end) {
            throw new IllegalArgumentException("Overread allowed size end=" + end);
        }
        // Fields that never appeared keep their defaults: false, null or 0.
        switch (this.kind) {
            case 1:
                return new BooleanParcelable(flag);
            case 2:
                return new ParcelableItemKey(itemId, text, number);
            default:
                return new StringIdParcelable(text);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 1:
                return new BooleanParcelable[size];
            case 2:
                return new ParcelableItemKey[size];
            case 18:
                return new StringIdParcelable[size];
            default:
                throw new IllegalStateException("Unknown parcel kind " + this.kind);
        }
    }
}
