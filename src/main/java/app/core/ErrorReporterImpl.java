/*
 * Reports errors by logging them and showing a long toast on the main thread; showError and handle
 * both end in report.
 */
package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

/**
 * Records a reported error in the log and tells the user in a toast: the title when one is given,
 * else the error's own message.
 */
public class ErrorReporterImpl implements ErrorReporter {
    public final Context context;
    /**
     * Bound to the main looper at construction, so posted toasts run on the UI thread whichever
     * thread creates or calls this reporter.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ErrorReporterImpl(Context context) {
        this.context = context;
    }

    public final void showError(Throwable error, String title) {
        report(error, title);
    }

    @Override
    public final void report(Throwable error, String title) {
        Log.e("ErrorReporter", title != null ? title : "Reported error", error);
        // Message fallback: the title, else the localized message, else the class name; a bare new
        // IllegalStateException() with no title shows "IllegalStateException".
        String message = title;
        if (message == null) {
            message = error.getLocalizedMessage();
        }
        if (message == null) {
            message = error.getClass().getSimpleName();
        }
        final String text = message;
        // Reports may come from any thread; the toast is shown on the main thread.
        this.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(ErrorReporterImpl.this.context, text, Toast.LENGTH_LONG).show();
            }
        });
    }
}
