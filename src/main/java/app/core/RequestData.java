/*
 * Parcelable pair of a request type and a bundle of arguments for a remote service.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

// Request sent to a remote service: a type and its arguments.
public final class RequestData implements Parcelable {
    public final int type;
    public final android.os.Bundle extras;

    public RequestData(int type, android.os.Bundle extras) {
        this.type = type;
        this.extras = extras;
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Fields are written as int, then bundle; createFromParcel must read them in that same
        // order.
        out.writeInt(type);
        out.writeBundle(extras);
    }

    public static final Creator<RequestData> CREATOR = new Creator<RequestData>() {
        @Override
        public RequestData createFromParcel(Parcel in) {
            // This class's loader is passed so that parcelable values inside the bundle can be
            // rebuilt.
            return new RequestData(in.readInt(), in.readBundle(RequestData.class.getClassLoader()));
        }

        @Override
        public RequestData[] newArray(int size) {
            return new RequestData[size];
        }
    };
}
