/*
 * A static helper that writes at INFO under one fixed tag.
 */
package app.core;

import android.util.Log;

/**
 * Log of informational messages, formatted with {@link String#format}.
 */
public final class Logger2 {
    private static final String TAG = "Launcher";

    public static void info(String format, Object... args) {
        // Without arguments the format is logged as it is, so a literal percent sign needs no
        // escaping.
        Log.i(TAG, args.length == 0 ? format : String.format(format, args));
    }
}
