/*
 * A single callback that receives the ConnectionResult describing a failed connection attempt.
 */
package app.core;

import com.google.android.gms.common.ConnectionResult;

/**
 * Told when a service client fails to connect.
 */
public interface ConnectionFailedListener {
    void onConnectionFailed(ConnectionResult result);
}
