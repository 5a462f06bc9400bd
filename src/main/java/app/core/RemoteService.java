/*
 * Describes a binder service by its interface descriptor and sends it parceled calls by code.
 */
package app.core;

import android.os.Parcel;
import android.os.RemoteException;

// A remote binder service: its interface descriptor and one-way-result calls.
public interface RemoteService {
    String getDescriptor();

    void transact(Parcel data, int code) throws RemoteException;
}
