/*
 * Bridges a base client's connection callbacks to the app's ConnectionCallbacks. The connection
 * hint and the suspension cause pass through unchanged.
 */
package app.core;

import android.os.Bundle;

import com.google.android.gms.common.internal.BaseGmsClient;

/**
 * Passes a base client's connection callbacks on to the app's ConnectionCallbacks.
 */
public final class CallbacksAdapter implements BaseGmsClient.BaseConnectionCallbacks {
    public final ConnectionCallbacks callbacks;

    public CallbacksAdapter(ConnectionCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public final void onConnected(Bundle connectionHint) {
        // Both methods only forward the call. Neither keeps state, so the order of calls is
        // whatever the base client uses.
        this.callbacks.onConnected(connectionHint);
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        this.callbacks.onConnectionSuspended(cause);
    }
}
