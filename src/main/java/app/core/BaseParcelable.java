/*
 * Fixes describeContents at 0 for every subclass, the Parcelable value meaning no special objects
 * such as file descriptors.
 */
package app.core;

import android.os.Parcelable;

/**
 * Base of the safe-parcelable value classes: subclasses write their fields through
 * {@link ParcelWriter}; none carries file descriptors.
 */
public abstract class BaseParcelable implements Parcelable {

    @Override
    public final int describeContents() {
        return 0;
    }
}
