/*
 * A Parcelable consent holder whose only parceled state is the consent bundle.
 */
package app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** The user's data-collection consent, as a bundle of consent flags. */
public abstract class ConsentSettings implements Parcelable {
    public final Bundle consent = new Bundle();

    @Override
    public int describeContents() {
        // Zero, because the parceled contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeBundle(consent);
    }
}
