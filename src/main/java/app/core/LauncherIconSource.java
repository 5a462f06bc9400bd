/*
 * Reads the icon from the item's LauncherActivityInfo at a chosen or screen density, and can pass
 * it through the package manager to add the profile badge.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Where an activity item's icon comes from: its LauncherActivityInfo at a density (null: the
 * screen's). The last constructor argument is the mask of arguments left at their defaults.
 */
public final class LauncherIconSource {
    public final AppLauncherItem item;
    public final Integer density;

    public LauncherIconSource(AppLauncherItem item, Integer density, int defaults) {
        this.item = item;
        this.density = density;
    }

    /** The activity icon; badged adds the user profile badge. */
    public Drawable load(Context context, boolean badged) {
        // With density null the display's densityDpi is used, so a 420 dpi screen calls
        // getIcon(420); a set density applies to every context passed in.
        int dpi = density != null ? density : context.getResources().getDisplayMetrics().densityDpi;
        Drawable icon = item.launcherInfo.getIcon(dpi);
        return badged ? context.getPackageManager().getUserBadgedIcon(icon, item.launcherInfo.getUser()) : icon;
    }
}
