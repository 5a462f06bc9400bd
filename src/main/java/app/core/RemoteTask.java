/*
 * Runs one remote call as a Runnable. The subclass makes the call in resetAnalytics, and run
 * catches any RemoteException, logging it only when logFailure is set.
 */
package app.core;

import android.os.RemoteException;
import android.util.Log;

/**
 * One call to the analytics client's service, stamped with the time it was made; a failing call
 * is logged when the task asks for it.
 */
public abstract class RemoteTask implements Runnable {
    public final AnalyticsClient client;
    public final long timestamp;
    public final boolean logFailure;

    protected RemoteTask(AnalyticsClient client, boolean logFailure) {
        this.client = client;
        // The time is taken at construction, not when run, so a queued task keeps the time it was
        // created.
        this.timestamp = System.currentTimeMillis();
        this.logFailure = logFailure;
    }

    /** Makes the call on the service. */
    public abstract void resetAnalytics() throws RemoteException;

    @Override
    public final void run() {
        try {
            resetAnalytics();
        } catch (RemoteException e) {
            // Only RemoteException is caught here; unchecked exceptions still leave run.
            if (this.logFailure) {
                Log.w("RemoteTask", "Remote call failed", e);
            }
        }
    }
}
