/*
 * A Parcelable that wraps one non-null string. Equality and hashing depend only on that string. It
 * is written as a framed object whose single field 1 holds the string.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class StringIdParcelable extends BaseParcelable {
    public static final Parcelable.Creator<StringIdParcelable> CREATOR = new ParcelCreator(18);
    public final String value;

    public StringIdParcelable(String value) {
        // A null value is rejected here, which is why equals can call value.equals without a null
        // check.
        Preconditions.checkNotNull(value);
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof StringIdParcelable)) {
            return false;
        }
        return this.value.equals(((StringIdParcelable) other).value);
    }

    @Override
    public final int hashCode() {
        // Hashing a one-element array gives 31 plus the string's hash, so equal values hash
        // equally, as equals requires.
        return Arrays.hashCode(new Object[]{this.value});
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The returned start position is needed by finishObjectHeader to close the frame after the
        // fields are written.
        int start = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeString(dest, 1, this.value);
        ParcelWriter.finishObjectHeader(dest, start);
    }
}
