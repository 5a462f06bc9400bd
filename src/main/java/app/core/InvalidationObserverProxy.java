/*
 * Marshals onInvalidated into a binder transaction to the remote observer: the interface token,
 * then the table array, sent under the first call code.
 */
package app.core;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client-side proxy of an invalidation observer living in another process; the caller sets
 * {@link #remote} right after construction.
 */
public final class InvalidationObserverProxy implements InvalidationObserver {
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    /** One-way call: the observer is told the changed tables without waiting for a reply. */
    @Override
    public void onInvalidated(String[] tables) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeStringArray(tables);
            // FLAG_ONEWAY with a null reply parcel means transact returns once the call is queued,
            // and nothing comes back from the remote side.
            this.remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            // Recycled in finally, so the pooled parcel is returned even when transact throws.
            data.recycle();
        }
    }
}
