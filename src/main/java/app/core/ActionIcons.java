package app.core;

import android.content.Context;

import dralalio.launcher.util.SwitchCaseException;

/** Icon and label of a search item's kind; no kind besides the launcher's own search (1) is known yet. */
public final class ActionIcons {
    private ActionIcons() {
    }

    public static int getIconRes(int kind) {
        throw new SwitchCaseException(Integer.valueOf(kind));
    }

    public static String getLabel(Context context, int kind) {
        throw new SwitchCaseException(Integer.valueOf(kind));
    }
}
