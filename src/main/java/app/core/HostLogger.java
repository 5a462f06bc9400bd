/*
 * Two fixed channels, error and info, both writing to the Android log under the tag FA.
 */
package app.core;

import android.util.Log;

/**
 * Logger of the analytics service host; each channel writes at its own priority under the
 * service's log tag.
 */
public final class HostLogger {
    public final Channel error = new Channel(Log.ERROR);
    public final Channel infoLog = new Channel(Log.INFO);

    /** One priority level; a message is written with the value that goes with it. */
    public static final class Channel {
        public final int priority;

        public Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message, Object value) {
            // Joins message and value with a colon, so log("count", 3) writes "count: 3"; a null
            // value prints as null.
            Log.println(this.priority, "FA", message + ": " + value);
        }
    }
}
