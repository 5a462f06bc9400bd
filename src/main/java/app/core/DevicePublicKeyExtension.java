/*
 * A parcelable extension with no fields whose device public key flag is always false. Equality
 * depends only on the type, and the hash and string use a fixed false. Writing it to a parcel
 * stores a single int field.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class DevicePublicKeyExtension extends BaseParcelable {
    public static final Parcelable.Creator<DevicePublicKeyExtension> CREATOR = new ExtensionCreator(12);

    public DevicePublicKeyExtension() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof DevicePublicKeyExtension)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.FALSE});
    }

    @Override
    public final String toString() {
        return "DevicePublicKeyExtension{devicePublicKey=" + false + "}";
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int beginObjectHeader = ParcelWriter.beginObjectHeader(dest, 20293);
        // Field 1 gets a 4-byte header followed by int 0, the parcel form of the false flag.
        ParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(0);
        ParcelWriter.finishObjectHeader(dest, beginObjectHeader);
    }
}
