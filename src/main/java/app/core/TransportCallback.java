/*
 * Reports the outcome of scheduling an event. A null error means success and stays silent, while
 * any other error is logged as a warning.
 */
package app.core;

import android.util.Log;

// Completion callback of a scheduled event; logs failures.
public final class TransportCallback {
    public final int kind;

    public TransportCallback(int kind) {
        this.kind = kind;
    }

    public void onSchedule(Exception error) {
        if (error != null) Log.w("Transport", "Event was not sent", error);
    }
}
