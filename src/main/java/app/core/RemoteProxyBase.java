/*
 * Shared plumbing for binder proxies: obtainParcel starts each request with the interface token,
 * and the transact methods send it through remote and check the reply. The send method always
 * recycles the request, so a request parcel must not be touched once it has been passed in.
 * Two-way calls read the exception header before anything else, while one-way calls get no reply
 * at all.
 */
package app.core;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base of the client-side binder proxies: writes the interface token into each request, sends it
 * to the remote binder and reads back the reply, rethrowing any exception the service reported.
 */
public abstract class RemoteProxyBase implements IInterface {
    public final IBinder remote;
    public final String descriptor;
    /** Kind of proxy, as given by the subclass. */
    public final int kind;

    protected RemoteProxyBase(IBinder remote, String descriptor, int kind) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.kind = kind;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    /** A new request parcel, headed with this interface's token. */
    public final Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        // The service side checks this token first, so descriptor must match the interface name it
        // expects.
        data.writeInterfaceToken(this.descriptor);
        return data;
    }

    /** Same as {@link #obtainParcel()}. */
    public final Parcel obtainData() {
        return obtainParcel();
    }

    /** Same as {@link #obtainParcel()}. */
    public final Parcel obtainRequest() {
        return obtainParcel();
    }

    /**
     * Sends the request and returns the reply, positioned after the exception header; the caller
     * recycles the reply. The request is always recycled.
     */
    public final Parcel transactAndRead(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            try {
                this.remote.transact(code, data, reply, 0);
                // readException throws whatever exception the service wrote, and it must come
                // before any result is read, because the reply starts with that header.
                reply.readException();
            } catch (RuntimeException e) {
                // The reply is freed here on a runtime exception, since the caller never receives
                // it.
                reply.recycle();
                throw e;
            }
        } finally {
            data.recycle();
        }
        return reply;
    }

    /** Same as {@link #transactAndRead(Parcel, int)}. */
    public final Parcel transactAndReply(Parcel data, int code) throws RemoteException {
        return transactAndRead(data, code);
    }

    /** Same as {@link #transactAndRead(Parcel, int)}. */
    public final Parcel transactForReply(Parcel data, int code) throws RemoteException {
        return transactAndRead(data, code);
    }

    /** Sends the request and waits for the reply, which only carries a possible exception. */
    public final void transact(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            // Both parcels are freed here, since nothing is handed back to the caller.
            reply.recycle();
        }
    }

    /** Sends the request as the interface's first call. */
    public final void transact(Parcel data) throws RemoteException {
        transact(data, IBinder.FIRST_CALL_TRANSACTION);
    }

    /** Sends the request without waiting for the service. */
    public final void transactOneWay(Parcel data, int code) throws RemoteException {
        try {
            // FLAG_ONEWAY returns without waiting, and with no reply parcel the service's
            // exceptions never reach this side.
            this.remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
