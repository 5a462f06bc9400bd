package app.core;

import android.content.Context;

import dralalio.launcher.R;
import dralalio.launcher.util.SwitchCaseException;

/**
 * Companion of {@link LauncherShortcutAction}: the icon and title of a built-in action by its id.
 * Only the lock action (7) is known yet.
 */
public final class LauncherShortcutCompanion {

    public static int getIconRes(int actionId) {
        if (actionId == 7) {
            return R.drawable.ic_ip_act_lock;
        }
        throw new SwitchCaseException(Integer.valueOf(actionId));
    }

    public static String getTitle(Context context, int actionId) {
        if (actionId == 7) {
            return context.getString(R.string.action_lock_screen);
        }
        throw new SwitchCaseException(Integer.valueOf(actionId));
    }
}
