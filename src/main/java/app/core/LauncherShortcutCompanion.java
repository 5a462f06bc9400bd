/*
 * Both lookups test the same ids in the same order and throw SwitchCaseException carrying the
 * boxed id for anything else. Adding an action therefore means adding it to both methods, or one
 * of them will throw for the new id.
 */
package app.core;

import android.content.Context;

import dralalio.launcher.R;
import dralalio.launcher.util.SwitchCaseException;

/**
 * Companion of {@link LauncherShortcutAction}: the icon and title of a built-in action by its id.
 * Known are the lock action (7), the pro action (20), which opens the purchase screen, and the
 * settings action (21, under the settings screen's title).
 */
public final class LauncherShortcutCompanion {

    public static int getIconRes(int actionId) {
        if (actionId == 7) {
            return R.drawable.ic_ip_act_lock;
        }
        if (actionId == 20) {
            return R.drawable.ic_ip_act_launcher_pro;
        }
        if (actionId == 21) {
            return R.drawable.ic_ip_act_settings;
        }
        // An unknown id, such as 8, falls past all three checks and ends here.
        throw new SwitchCaseException(Integer.valueOf(actionId));
    }

    public static String getTitle(Context context, int actionId) {
        if (actionId == 7) {
            // Titles are read from resources on each call, so they follow the context's current
            // locale.
            return context.getString(R.string.action_lock_screen);
        }
        if (actionId == 20) {
            return context.getString(R.string.pro_bundle);
        }
        if (actionId == 21) {
            return context.getString(R.string.pref_title);
        }
        throw new SwitchCaseException(Integer.valueOf(actionId));
    }
}
