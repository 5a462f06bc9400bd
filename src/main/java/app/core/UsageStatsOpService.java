/*
 * Binder interface with one remote call; like any IInterface call, it can fail with
 * RemoteException.
 */
package app.core;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface of the remote service asked to check usage-stats access.
 */
public interface UsageStatsOpService extends IInterface {
    void checkUsageStats() throws RemoteException;
}
