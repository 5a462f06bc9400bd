package app.core;

import android.os.RemoteException;

/**
 * Binder interface of the measurement service the analytics client talks to.
 */
public interface AnalyticsService {

    /** Clears the collected analytics data; timestamp is when the request was made. */
    void resetAnalyticsData(long timestamp) throws RemoteException;
}
