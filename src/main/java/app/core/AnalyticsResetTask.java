/*
 * Runs an analytics reset as a remote task: resetAnalytics takes the owning client's service and
 * asks it to clear analytics data, passing the task's timestamp.
 */
package app.core;

import android.os.RemoteException;

public final class AnalyticsResetTask extends RemoteTask {
    public final AnalyticsClient owner;

    public AnalyticsResetTask(AnalyticsClient analyticsClient) {
        super(analyticsClient, true);
        this.owner = analyticsClient;
    }

    @Override
    public final void resetAnalytics() throws RemoteException {
        AnalyticsService service = this.owner.service;
        // Throws NullPointerException when the client holds no service yet, before anything is
        // sent.
        java.util.Objects.requireNonNull(service);
        service.resetAnalyticsData(this.timestamp);
    }
}
