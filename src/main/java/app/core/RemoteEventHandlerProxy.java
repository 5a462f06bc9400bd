/*
 * Acts as the client side of a Binder event-handler interface: each call writes its arguments into
 * a Parcel from the base class and sends it through the IBinder under a numbered transaction code.
 */
package app.core;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteEventHandlerProxy extends RemoteProxyBase implements EventHandler2 {
    public RemoteEventHandlerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.api.internal.IEventHandlerProxy", 5);
    }

    @Override
    public final int getVersion() throws RemoteException {
        // Transaction 2 waits for a reply whose first int is the version; the reply parcel is
        // recycled once that int is read.
        Parcel reply = transactForReply(obtainData(), 2);
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override
    public final void onEvent(long j, Bundle bundle, String str, String str2) throws RemoteException {
        Parcel data = obtainData();
        // Writes the two strings, then the optional bundle, then the long, in the order the
        // receiving side expects to read them.
        data.writeString(str);
        data.writeString(str2);
        ParcelUtils.writeOptionalParcelable(data, bundle);
        data.writeLong(j);
        // Transaction 1 is one-way, so this returns without waiting for the remote handler.
        transactOneWay(data, 1);
    }
}
