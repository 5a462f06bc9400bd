/*
 * Two outcomes: success, which carries no data, and failure, which carries the IOException that
 * caused it.
 */
package app.core;

import java.io.IOException;

// Told when a clock sync completes or fails.
public interface ClockSyncCallback {
    void onSyncComplete();

    void onSyncFailed(IOException error);
}
