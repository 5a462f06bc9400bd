/*
 * Binder interface with a single call that maps a request Bundle to a reply Bundle; binder
 * failures surface as RemoteException.
 */
package app.core;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The Play Store's install-referrer service: answers a request bundle with the referrer details.
 */
public interface ReferrerService extends IInterface {
    Bundle getInstallReferrer(Bundle request) throws RemoteException;
}
