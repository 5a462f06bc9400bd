/*
 * Writes objects in the safe-parcel layout that ParcelCreator and ParcelCreatorFactory read.
 * beginObjectHeader reserves an object header, each write method adds one field with its id and
 * size, and finishObjectHeader patches the total size in. Every field write must therefore come
 * between those two calls. Fields of unknown length reserve a size slot first and fill it after
 * writing. The remaining statics stand alone: a retrying compare-and-set, drawable loading, and a
 * bulk last-used update on an EntityStore.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.content.res.AppCompatResources;

import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Static helpers: writing safe-parcelled objects (an object header, then fields each led by an
 * id and size header), compare-and-set through a field updater, drawable loading, and the lazily
 * created shared Repository.
 */
public final class ParcelWriter {
    /** The shared Repository; created and read under a lock on this class. */
    public static Repository instance;

    private ParcelWriter() {
    }

    /** Writes a field header whose size is filled in later; returns the data start. */
    private static int beginVariableData(Parcel parcel, int id) {
        // An upper half of 0xFFFF says the real size sits in the next int. The 0 written after it
        // is that slot, which finishVariableData fills in later.
        parcel.writeInt(id | 0xFFFF0000);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Goes back and stores the size of the data written since start. */
    private static void finishVariableData(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // start - 4 is the size slot. With data from position 100 to 132, the value 32 is written
        // at 96, and the position returns to 132 for the next field.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    /** Starts an object with the given header id; pass the result to finishObjectHeader. */
    public static int beginObjectHeader(Parcel parcel, int id) {
        return beginVariableData(parcel, id);
    }

    /**
     * beginHeader, finishHeader and endHeader are aliases that share behaviour with the
     * object-header pair.
     */
    public static int beginHeader(Parcel parcel, int id) {
        return beginObjectHeader(parcel, id);
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
        finishVariableData(parcel, start);
    }

    public static void finishHeader(Parcel parcel, int start) {
        finishObjectHeader(parcel, start);
    }

    public static void endHeader(Parcel parcel, int start) {
        finishObjectHeader(parcel, start);
    }

    /** Writes the header of a field of known size; sizes of 0xFFFF and more take an extra int. */
    public static void writeHeader(Parcel parcel, int id, int size) {
        // Short sizes share one int with the id: id 3 with 10 bytes is written as 3 | (10 << 16) =
        // 0x000A0003. From 0xFFFF upward the marker form is used, because 0xFFFF in the upper half
        // means a separate size int follows.
        if (size >= 0xFFFF) {
            parcel.writeInt(id | 0xFFFF0000);
            parcel.writeInt(size);
        } else {
            parcel.writeInt(id | (size << 16));
        }
    }

    public static void writeFieldHeader(Parcel parcel, int id, int size) {
        writeHeader(parcel, id, size);
    }

    /** A null string writes nothing, so the reader leaves the field null. */
    public static void writeString(Parcel parcel, int id, String value) {
        if (value == null) {
            return;
        }
        int start = beginVariableData(parcel, id);
        parcel.writeString(value);
        finishVariableData(parcel, start);
    }

    /** A null parcelable writes nothing; otherwise its own fields follow the header. */
    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        if (value == null) {
            return;
        }
        int start = beginVariableData(parcel, id);
        // The value's writeToParcel output becomes this field's data, whatever its length.
        value.writeToParcel(parcel, flags);
        finishVariableData(parcel, start);
    }

    /** A null list writes nothing. */
    public static void writeList(Parcel parcel, int id, List list) {
        if (list == null) {
            return;
        }
        int start = beginVariableData(parcel, id);
        // Parcel.writeList stores the length and each element with its type, so the reader needs a
        // class loader that can load the element classes.
        parcel.writeList(list);
        finishVariableData(parcel, start);
    }

    /**
     * Compare-and-set that retries while the updater fails spuriously, giving up only once the
     * field no longer holds the expected value.
     */
    public static boolean compareAndSwap(AtomicReferenceFieldUpdater updater, Object target, Object expect, Object update) {
        // compareAndSet compares references, and so does the check below, so an equal but distinct
        // object counts as a change.
        while (!updater.compareAndSet(target, expect, update)) {
            if (updater.get(target) != expect) {
                return false;
            }
        }
        return true;
    }

    public static Drawable loadDrawable(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }

    /** Records every id of the list as used in the store; runs at once, so never suspends. */
    public static Object storeAll(EntityStore store, java.util.ArrayList ids, kotlin.coroutines.Continuation continuation) {
        // Each id must be a Number, and the store receives its long value, so Integer and Long ids
        // both work. An empty list updates nothing.
        for (Object id : ids) {
            store.updateLastUsed(((Number) id).longValue());
        }
        // Returning Unit instead of the suspension marker hands the caller its result at once; the
        // continuation is never resumed.
        return kotlin.Unit.INSTANCE;
    }
}
