/*
 * Click handler that fires a notification action's PendingIntent and falls back to a toast. The
 * options bundle is built only when FeatureFlags.USE_LAUNCH_OPTIONS is on; otherwise the intent is
 * sent with null options.
 */
package app.core;

import android.app.PendingIntent;
import android.os.Bundle;
import android.view.View;

import dralalio.launcher.R;

/**
 * Click on an action chip of a notification card: sends the action's intent, allowed to start an
 * activity on Android 14 and up; a cancelled or missing intent shows a toast instead.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final SuspendOwnerState row;
    public final IconCache2 cache;
    public final NotificationContent content;
    public final NotificationActionItem item;
    public final int kind;

    public ActionClickListener(SuspendOwnerState row, IconCache2 cache, NotificationContent content,
            NotificationActionItem item, int kind) {
        this.row = row;
        this.cache = cache;
        this.content = content;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        PendingIntent intent = item.intent;
        if (intent != null) {
            Bundle options = FeatureFlags.USE_LAUNCH_OPTIONS
                    ? IntentLauncher.toBundle(LaunchOptions.configure(ApiCompat2.makeBasicActivityOptions()))
                    : null;
            try {
                // Sent with the row's context and no fill-in intent, so the action's own intent is
                // used as it is.
                ApiCompat2.sendPendingIntent(intent, row.context, null, options);
                // Returning here is what keeps the toast from showing after a successful send.
                return;
            } catch (PendingIntent.CanceledException e) {
                // The app withdrew the action; fall through to the toast.
            }
        }
        StringUtils.showToast(row.context, R.string.error_app_not_available, row.context, 0);
    }
}
