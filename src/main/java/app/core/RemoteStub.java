/*
 * Base for binder proxies that passes the remote binder, descriptor and kind up unchanged.
 */
package app.core;

import android.os.IBinder;

// Proxy to a remote binder interface.
public abstract class RemoteStub extends RemoteProxyBase {
    protected RemoteStub(IBinder remote, String descriptor, int kind) {
        super(remote, descriptor, kind);
    }
}
