/*
 * Sends a Message to a remote binder as a one-way transaction.
 */
package app.core;

import android.os.IBinder;
import android.os.Message;
import android.os.Parcel;
import android.os.RemoteException;

// Sends messages over a binder that speaks the messenger-compat interface.
public final class MessengerProxy {
    public final IBinder binder;

    public MessengerProxy(IBinder binder) {
        this.binder = binder;
    }

    public void send(Message message) throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.iid.IMessengerCompat");
        // The 1 marks the parcelable as present, ahead of the message's own fields.
        data.writeInt(1);
        message.writeToParcel(data, 0);
        try {
            // One-way call with no reply parcel, so it returns without waiting; the data parcel is
            // recycled even if transact throws.
            binder.transact(1, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
