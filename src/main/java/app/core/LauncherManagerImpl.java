/*
 * Tries the system home-app settings first and falls back to the general settings screen when no
 * activity handles that action; if the fallback also has no handler, its exception reaches the
 * caller.
 */
package app.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/** Default-launcher switching through the system home settings, in the app's scope. */
public final class LauncherManagerImpl implements LauncherManager {
    public final kotlinx.coroutines.CoroutineScope scope;

    public LauncherManagerImpl(kotlinx.coroutines.CoroutineScope scope) {
        this.scope = scope;
    }

    @Override
    public void switchLauncher(Context context) {
        // NEW_TASK lets a non-activity context, such as the application context, start the screen.
        Intent intent = new Intent(Settings.ACTION_HOME_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Settings.ACTION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
