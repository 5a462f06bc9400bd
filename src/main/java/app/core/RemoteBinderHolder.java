/*
 * Returns whatever IBinder is in its public binder field, which is null until a caller assigns
 * one.
 */
package app.core;

import android.os.IBinder;

public final class RemoteBinderHolder implements BinderInterface {
    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return binder;
    }
}
