package app.core;

import android.os.IInterface;

/**
 * Client side of a remote binder interface.
 */
public interface RemoteInterface extends IInterface {
}
