/*
 * Every message goes to Log.d under the tag fixed at construction, with no loggability check
 * before writing.
 */
package app.core;

import android.util.Log;

/** Writes debug lines under one log tag. */
public final class LogWriter {
    public final String tag;

    public LogWriter(String tag) {
        this.tag = tag;
    }

    public final void log(String message) {
        Log.d(this.tag, message);
    }
}
