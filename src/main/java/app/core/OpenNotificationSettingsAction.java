/*
 * Responds to a click on the notification prompt. It takes the context from the clicked view,
 * builds an intent that opens this app's notification settings by naming the context's package
 * name, and starts it through IntentLauncher with the view as the origin. Only the view argument
 * is read; the dialog and continuation are ignored, and the action returns Unit at once without
 * suspending.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/**
 * Button action of the notification prompt: opens the system notification settings of this app,
 * started from the clicked view, so the user can enable what the prompted feature needs.
 */
public final class OpenNotificationSettingsAction implements SuspendFunction {
    public final NotificationPrompt prompt;
    public final ChannelSettings settings;

    public OpenNotificationSettingsAction(NotificationPrompt prompt, ChannelSettings settings,
            kotlin.coroutines.Continuation continuation) {
        this.prompt = prompt;
        this.settings = settings;
    }

    @Override
    public final Object invoke(Object dialog, Object view, Object continuation) {
        // The second argument must be a View, or the cast throws.
        View clicked = (View) view;
        Context context = clicked.getContext();
        // EXTRA_APP_PACKAGE picks which app's notification settings the system screen shows; here
        // it is the app that owns the view's context.
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        // Passes the clicked view along, so the launch can start from it.
        IntentLauncher.startActivity(intent, context, clicked);
        return UnitResult.INSTANCE;
    }
}
