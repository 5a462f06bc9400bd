/*
 * Base for local binder objects. The constructor registers the object under its descriptor, and
 * the four-argument onTransact sorts each incoming call by code before passing it to the
 * subclass's three-argument onTransact.
 */
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base of the local binder stubs of remote callbacks: attaches itself under its interface
 * descriptor, checks that incoming calls name that interface and hands each call to
 * {@link #onTransact(int, Parcel, Parcel)}.
 */
public abstract class BinderStub extends Binder implements IInterface {

    public BinderStub(String descriptor) {
        // attachInterface makes queryLocalInterface with this descriptor return this object, so
        // callers in the same process get it directly instead of a proxy.
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /** Handles one call; returns false for codes the stub does not know. */
    public abstract boolean onTransact(int code, Parcel data, Parcel reply);

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            // System transactions (ping, dump, interface queries) go to the framework.
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // enforceInterface reads the interface token the caller wrote first and throws
            // SecurityException if it differs from this descriptor, so a mismatched call never
            // reaches the subclass.
            data.enforceInterface(getInterfaceDescriptor());
        }
        return onTransact(code, data, reply);
    }
}
