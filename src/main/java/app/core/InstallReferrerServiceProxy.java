/*
 * Client-side Binder proxy that asks a remote install referrer service for referrer details:
 * getInstallReferrer packs a Bundle into a parcel, sends transaction 1 and unpacks the Bundle
 * returned.
 */
package app.core;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class InstallReferrerServiceProxy implements IInterface, ReferrerService {

    public final IBinder remote;

    public InstallReferrerServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    public final Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
        int flag = ParcelConstants.DEFAULT_FLAG;
        // The 1 marks a non-null Bundle ahead of its contents, matching the zero-or-nonzero marker
        // read back from the reply.
        data.writeInt(1);
        bundle.writeToParcel(data, 0);
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(1, data, reply, 0);
            // readException rethrows any exception the service reported, before the reply's
            // payload is read.
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }

        int nonNull = reply.readInt();
        Bundle result = (Bundle)(nonNull == 0 ? null : Bundle.CREATOR.createFromParcel(reply));
        reply.recycle();
        return result;
    }
}
