/*
 * Holds the time-sync state of a live stream. refresh only records whether a refresh is scheduled.
 * onTimeSyncError keeps the error and then schedules a refresh.
 */
package app.core;

import java.io.IOException;

// Live stream source that keeps its clock in sync with the server time.
public class StreamSource {
    public final Object errorPolicy = new Object();
    public final LoadEventDispatcher eventDispatcher = new LoadEventDispatcher();
    public long clockOffset = -9223372036854775807L;
    public IOException timeSyncError;
    public boolean refreshing;

    public void refresh(boolean scheduleRefresh) {
        refreshing = scheduleRefresh;
    }

    public void cancelLoad(TimedLoadable loadable) {
        // Only delegates; nothing in this object changes.
        loadable.cancelLoad();
    }

    public void onTimeSyncError(IOException error) {
        // The error is stored first and stays until the next error replaces it; nothing here
        // clears it.
        timeSyncError = error;
        refresh(true);
    }
}
