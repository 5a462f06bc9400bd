package app.core;

import android.content.Context;

import dralalio.launcher.R;
import dralalio.launcher.util.SwitchCaseException;

/**
 * Companion of {@link LauncherShortcutAction}: the icon and title of a built-in action by its id.
 * Only the lock action (7) and the settings action (21, under the settings screen's title) are known yet.
 */
public final class LauncherShortcutCompanion {

    public static int getIconRes(int actionId) {
        if (actionId == 7) {
            return R.drawable.ic_ip_act_lock;
        }
        if (actionId == 21) {
            return R.drawable.ic_ip_act_settings;
        }
        throw new SwitchCaseException(Integer.valueOf(actionId));
    }

    public static String getTitle(Context context, int actionId) {
        if (actionId == 7) {
            return context.getString(R.string.action_lock_screen);
        }
        if (actionId == 21) {
            return context.getString(R.string.pref_title);
        }
        throw new SwitchCaseException(Integer.valueOf(actionId));
    }
}
