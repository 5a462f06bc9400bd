/*
 * Wraps LauncherApps icon loading so that any failure surfaces as one exception type.
 */
package app.core;

import android.content.Context;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.graphics.drawable.Drawable;

import dralalio.launcher.shortcut.NougatShortcutOpException;

/**
 * Shortcut calls made through the platform's LauncherApps; a failing call is rethrown as a
 * NougatShortcutOpException.
 */
public final class ShortcutOperations {
    public final LauncherApps launcherApps;

    public ShortcutOperations(Context context) {
        // The service is fetched once at construction and reused for every call.
        this.launcherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
    }

    /** The shortcut's icon at the given screen density, or null when it has none. */
    public final Drawable loadShortcutIcon(ShortcutInfo shortcutInfo, int density) {
        try {
            return this.launcherApps.getShortcutIconDrawable(shortcutInfo, density);
        } catch (Exception e) {
            // Any exception, including a SecurityException from the system, is rethrown with code
            // 1 and the original as its cause.
            throw new NougatShortcutOpException(1, e);
        }
    }
}
