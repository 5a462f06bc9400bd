/*
 * Proxy that binds an IBinder and reports the descriptor held by its base class.
 */
package app.core;

import android.os.IBinder;

public final class RemoteServiceProxy extends RemoteProxyBase implements RemoteService {
    public RemoteServiceProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    @Override
    public String getDescriptor() {
        return descriptor;
    }
}
