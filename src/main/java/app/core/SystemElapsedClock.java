/*
 * Returns the milliseconds since boot, counting deep sleep and unaffected by wall-clock changes,
 * so the difference between two readings measures real elapsed time.
 */
package app.core;

import android.os.SystemClock;

/**
 * The device clock: time since boot from {@link SystemClock}.
 */
public final class SystemElapsedClock implements ElapsedClock {
    @Override
    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }
}
