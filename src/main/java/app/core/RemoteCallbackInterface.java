/*
 * Binder interface that delivers remote event data through onEvent and an end signal through
 * onFinished.
 */
package app.core;

import android.os.IInterface;

public interface RemoteCallbackInterface extends IInterface {
    void onEvent(RemoteEventData dataFromRemote);

    void onFinished();
}
