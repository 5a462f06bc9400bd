/*
 * Defines the binder interface for table-change notifications; InvalidationObserverProxy
 * implements it on the calling side by writing DESCRIPTOR and the table array into a parcel.
 */
package app.core;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder callback through which the multi-instance invalidation service tells a client that
 * tables of its database were changed by another instance.
 */
public interface InvalidationObserver extends IInterface {
    /** Both binder ends must agree on this descriptor string. */
    String DESCRIPTOR = "androidx.room.IMultiInstanceInvalidationCallback";

    void onInvalidated(String[] tables) throws RemoteException;
}
