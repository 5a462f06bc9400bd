/*
 * Opens a target string as an ACTION_VIEW intent and returns whether any app took it.
 */
package app.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens link targets (web pages and deep links) in the matching app. */
public final class Navigator implements DeepLinkHandler {
    public final Context context;

    public Navigator(Context context) {
        this.context = context;
    }

    public boolean open(String target) {
        try {
            // NEW_TASK is required when context is not an activity, such as the application
            // context.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(target)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
