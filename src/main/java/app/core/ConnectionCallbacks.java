/*
 * Two callbacks a service client invokes: one when it connects, one when the connection is
 * suspended, with a cause code.
 */
package app.core;

import android.os.Bundle;

/**
 * Told when a service client connects or its connection is suspended.
 */
public interface ConnectionCallbacks {
    void onConnected(Bundle connectionHint);

    void onConnectionSuspended(int cause);
}
