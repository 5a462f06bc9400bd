/*
 * Bridges the client library's listener type to the app's own. Each failure result is passed
 * unchanged to the wrapped listener; nothing is filtered, recorded or retried.
 */
package app.core;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.BaseGmsClient;

/**
 * Passes a base client's connection failures on to the app's ConnectionFailedListener.
 */
public final class FailedListenerAdapter implements BaseGmsClient.BaseOnConnectionFailedListener {
    public final ConnectionFailedListener listener;

    public FailedListenerAdapter(ConnectionFailedListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        this.listener.onConnectionFailed(result);
    }
}
