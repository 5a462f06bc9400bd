package app.core;

import android.content.Context;

import dralalio.launcher.R;
import dralalio.launcher.util.SwitchCaseException;

/**
 * Companion of {@link LauncherShortcutAction}: the icon and title of a built-in action by its id.
 * Known are the lock action (7) and the pro action (20), which opens the purchase screen.
 */
public final class LauncherShortcutCompanion {

    public static int getIconRes(int actionId) {
        if (actionId == 7) {
            return R.drawable.ic_ip_act_lock;
        }
        if (actionId == 20) {
            return R.drawable.ic_ip_act_launcher_pro;
        }
        throw new SwitchCaseException(Integer.valueOf(actionId));
    }

    public static String getTitle(Context context, int actionId) {
        if (actionId == 7) {
            return context.getString(R.string.action_lock_screen);
        }
        if (actionId == 20) {
            return context.getString(R.string.pro_bundle);
        }
        throw new SwitchCaseException(Integer.valueOf(actionId));
    }
}
