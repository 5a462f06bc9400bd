/*
 * Static helper that, given a spec id, stamps that spec as scheduled at the current wall-clock
 * time and then logs the reset under the caller's tag.
 */
package app.core;

import android.util.Log;
import androidx.work.impl.WorkDatabase;

/** Finishes a reset of scheduled work: the running spec stays marked as scheduled. */
public final class WorkCleanup {
    private WorkCleanup() {
    }

    public static void cleanup(String tag, WorkDatabase database, String workSpecId) {
        // A null id skips the database write, but the log line is written either way.
        if (workSpecId != null) {
            database.workSpecDao().markWorkSpecScheduled(workSpecId, System.currentTimeMillis());
        }
        Log.d(tag, "Scheduled work reset");
    }
}
