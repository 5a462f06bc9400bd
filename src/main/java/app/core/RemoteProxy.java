/*
 * A final class that passes a binder, a descriptor string and a connection type unchanged to
 * RemoteProxyBase and adds no behaviour of its own.
 */
package app.core;

import android.os.IBinder;

public final class RemoteProxy extends RemoteProxyBase implements RemoteInterface {
	public RemoteProxy(IBinder remote, String descriptor, int connectionType) {
		super(remote, descriptor, connectionType);
	}
}
