/*
 * Parcelable carrier of one Bundle of arguments: writeToParcel writes it, and CREATOR reads it
 * back with this class's loader, so Parcelables nested in the bundle can be rebuilt.
 */
package app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

// A request sent to the remote service; its arguments travel as a bundle.
public final class RemoteRequest implements Parcelable {
    public final Bundle args;

    public RemoteRequest(Bundle args) {
        this.args = args;
    }

    @Override
    public int describeContents() {
        // Zero, as no file descriptors are marked.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(args);
    }

    public static final Creator<RemoteRequest> CREATOR = new Creator<RemoteRequest>() {
        @Override
        public RemoteRequest createFromParcel(Parcel source) {
            return new RemoteRequest(source.readBundle(RemoteRequest.class.getClassLoader()));
        }

        @Override
        public RemoteRequest[] newArray(int size) {
            // Array factory that the platform calls when unparcelling arrays of requests.
            return new RemoteRequest[size];
        }
    };
}
