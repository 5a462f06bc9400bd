/*
 * Wraps Log.isLoggable for one fixed tag, so callers can skip building messages that would not be
 * written.
 */
package app.core;

import android.util.Log;

/**
 * Log switch of the fragment layer: whether messages at a level are to be written.
 */
public final class Logs {
    public static final String TAG = "FragmentManager";

    private Logs() {
    }

    public static boolean isLoggable(int level) {
        return Log.isLoggable(TAG, level);
    }
}
