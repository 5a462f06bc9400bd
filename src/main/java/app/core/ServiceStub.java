/*
 * Wraps a remote binder and its interface descriptor; all behaviour comes from RemoteStub.
 */
package app.core;

import android.os.IBinder;

// Proxy to the service reached by ServiceClient.
public final class ServiceStub extends RemoteStub {
    public ServiceStub(IBinder remote, String descriptor) {
        super(remote, descriptor, 0);
    }
}
