/*
 * Turns a failed request into a log entry plus a long toast.
 */
package app.core;

import android.content.Context;
import android.widget.Toast;
import dralalio.launcher.R;

// Reports failed requests to the user: a short message with the title, or a generic error text.
public final class ErrorHandler {
    public final Context context;
    public final Object client;
    public final Object crashSettings;

    public ErrorHandler(Context context, Object client, Object crashSettings) {
        this.context = context;
        this.client = client;
        this.crashSettings = crashSettings;
    }

    public void handle(Exception error, String title) {
        // Logging comes first; a null title then selects the generic error string resource.
        CoroutineBuilders.logError(error);
        Toast.makeText(context, title != null ? title : context.getText(R.string.error_something_went_wrong), Toast.LENGTH_LONG).show();
    }

    public void handleWeatherError(Exception error, String title) {
        // Weather failures take exactly the same path: the same log call and the same toast.
        handle(error, title);
    }
}
