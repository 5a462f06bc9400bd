/*
 * Contract for reporting unhandled errors; handle forwards to report. The static report only logs,
 * and being a static interface method it is called as ErrorReporter.report(error).
 */
package app.core;

import android.util.Log;

/**
 * Takes errors the app can't handle where they happen: an instance reports to the user, with an
 * optional title; the static form only records the error where no instance is at hand.
 */
public interface ErrorReporter {

    void report(Throwable error, String title);

    /** Same as report. */
    default void handle(Throwable error, String title) {
        report(error, title);
    }

    static void report(Throwable error) {
        Log.e("ErrorReporter", "Unhandled error", error);
    }
}
