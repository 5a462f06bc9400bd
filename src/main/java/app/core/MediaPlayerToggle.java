/*
 * Switch callback taking the dialog, view and checked state; it either stores the new checked
 * value as a preference or launches the settings screen.
 */
package app.core;

import android.content.Intent;
import android.view.View;

/**
 * Switch of the media player widget. Media sessions are only visible with notification access, so
 * while media is unavailable the switch opens the notification access settings instead of storing
 * anything.
 */
public final class MediaPlayerToggle implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public final boolean mediaAvailable;
    public final PrefsHost host;
    public final BottomSheet sheet;

    public MediaPlayerToggle(boolean mediaAvailable, PrefsHost host, BottomSheet sheet) {
        this.mediaAvailable = mediaAvailable;
        this.host = host;
        this.sheet = sheet;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object checked) {
        if (mediaAvailable) {
            // checked is cast to Boolean, so a non-Boolean value fails the cast before anything is
            // stored.
            DialogMessages.putBoolean(host.preferences, "dralalio.launcher.key.SHOW_MEDIA_PLAYER", (Boolean) checked);
        } else {
            // view must be a View; the checked value is ignored on this path and no preference is
            // written.
            IntentLauncher.launch(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"), host.context, (View) view);
        }
        return UnitResult.INSTANCE;
    }
}
