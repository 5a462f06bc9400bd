/*
 * Parcelable list of opaque batches in the safe-parcel layout: an object header, then field 1,
 * which holds a count followed by each batch as a length and its raw bytes. writeToParcel reserves
 * size slots with begin and fills them in with finish once the contents are written.
 * createFromParcel walks the field headers up to the object's end, reads field 1 and jumps over
 * any other field by its size. In both directions, a length of 0 stands for a null slot.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The pending upload batches the measurement service hands back. Safe-parcelled: field 1 is the
 * typed list of batches, each kept here as its own parcelled bytes (null for an empty slot).
 */
public final class UploadBatchesResponse implements Parcelable {
    public static final Parcelable.Creator<UploadBatchesResponse> CREATOR = new Creator();
    public final List<byte[]> batches;

    public UploadBatchesResponse(List<byte[]> batches) {
        this.batches = batches;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** Each batch is written behind its size, as a typed list item is. */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int object = begin(parcel, SafeParcelReader.OBJECT_HEADER);
        int field = begin(parcel, 1);
        parcel.writeInt(batches.size());
        for (byte[] batch : batches) {
            if (batch == null) {
                parcel.writeInt(0);
                continue;
            }
            parcel.writeInt(batch.length);
            Parcel item = Parcel.obtain();
            item.unmarshall(batch, 0, batch.length);
            // Copies the batch's bytes in right after its length word, through a temporary parcel
            // rebuilt from them.
            parcel.appendFrom(item, 0, batch.length);
            item.recycle();
        }
        finish(parcel, field);
        finish(parcel, object);
    }

    /** Writes a header whose size is filled in by finish; returns where the data starts. */
    private static int begin(Parcel parcel, int id) {
        // Setting the high 16 bits marks a size carried in the next int. The 0 holds that place
        // until finish overwrites it.
        parcel.writeInt(id | 0xFFFF0000);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    private static void finish(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // start - 4 is the placeholder written by begin. Example: a field holding count 1 and one
        // 8-byte batch spans 4 + 4 + 8 = 16 bytes, so 16 is written there.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    /** Reads the fields by id; unknown fields are skipped. */
    static final class Creator implements Parcelable.Creator<UploadBatchesResponse> {
        @Override
        public UploadBatchesResponse createFromParcel(Parcel parcel) {
            // The returned end bounds the field loop below.
            int end = SafeParcelReader.readObjectEnd(parcel);
            ArrayList<byte[]> batches = new ArrayList<>();
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                int size = SafeParcelReader.fieldSize(parcel, header);
                int fieldStart = parcel.dataPosition();
                // Other fields, and an empty field 1, are skipped by the jump after this block.
                if ((header & 0xFFFF) == 1 && size != 0) {
                    int count = parcel.readInt();
                    for (int i = 0; i < count; i++) {
                        int length = parcel.readInt();
                        if (length == 0) {
                            batches.add(null);
                            continue;
                        }
                        int start = parcel.dataPosition();
                        Parcel item = Parcel.obtain();
                        item.appendFrom(parcel, start, length);
                        // Each batch becomes a standalone byte array of exactly length bytes.
                        batches.add(item.marshall());
                        item.recycle();
                        // Moves past the batch explicitly, rather than relying on the copy to
                        // advance parcel.
                        parcel.setDataPosition(start + length);
                    }
                }
                // Jumping to the field's end by its declared size puts reading back in line, even
                // if the list used fewer bytes.
                parcel.setDataPosition(fieldStart + size);
            }
            // Stopping anywhere other than end means a field size ran past the object, and the
            // parcel is rejected.
            if (parcel.dataPosition() != end) {
                throw new IllegalArgumentException("Overread allowed size end=" + end);
            }
            return new UploadBatchesResponse(batches);
        }

        @Override
        public UploadBatchesResponse[] newArray(int size) {
            return new UploadBatchesResponse[size];
        }
    }
}
