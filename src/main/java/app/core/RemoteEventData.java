/*
 * Parcelable wrapper of one Bundle: writeToParcel writes the bundle, and CREATOR reads it back
 * into a new instance, so a round trip gives equal bundle contents in a new object.
 */
package app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Event data a remote process delivers through a RemoteCallbackInterface; travels as a Bundle.
 */
public final class RemoteEventData implements Parcelable {
    public static final Parcelable.Creator<RemoteEventData> CREATOR = new Parcelable.Creator<RemoteEventData>() {
        @Override
        public RemoteEventData createFromParcel(Parcel in) {
            // Reading with this class's loader lets Parcelable values inside the bundle be
            // rebuilt.
            return new RemoteEventData(in.readBundle(RemoteEventData.class.getClassLoader()));
        }

        @Override
        public RemoteEventData[] newArray(int size) {
            return new RemoteEventData[size];
        }
    };

    public final Bundle data;

    public RemoteEventData(Bundle data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        // Zero: no file descriptors are flagged.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(data);
    }
}
