/*
 * Prefixes each message with a tag and formats it with Locale.US, so numbers look the same on
 * every device; everything is written under one fixed log tag.
 */
package app.core;

import android.util.Log;
import java.util.Locale;

// Tagged logger of the update service client; messages are format strings.
public final class Logger3 {
    public final String tag;

    public Logger3(String tag) {
        this.tag = tag;
    }

    public void log(String format, Object... args) {
        // Writes only when that fixed tag is loggable at INFO; otherwise the message is never
        // formatted.
        if (Log.isLoggable("PlayCore", Log.INFO)) Log.i("PlayCore", tag + " : " + String.format(Locale.US, format, args));
    }

    public static void logWithTag(String tag, String format, Object[] args) {
        // Always writes at ERROR, with no loggability check.
        Log.e("PlayCore", tag + " : " + String.format(Locale.US, format, args));
    }
}
