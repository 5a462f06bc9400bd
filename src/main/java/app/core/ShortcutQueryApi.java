package app.core;

import android.content.ComponentName;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.os.UserHandle;

import java.util.List;
import java.util.Set;

/**
 * Reads the fields of a ShortcutInfo (API 25+) in one place, so callers don't touch the API-gated
 * methods directly.
 */
public final class ShortcutQueryApi {

    private ShortcutQueryApi() {
    }

    public static CharSequence getShortLabel(ShortcutInfo info) {
        return info.getShortLabel();
    }

    public static CharSequence getLongLabel(ShortcutInfo info) {
        return info.getLongLabel();
    }

    /** The message shown while the shortcut is disabled. */
    public static CharSequence getLongDescription(ShortcutInfo info) {
        return info.getDisabledMessage();
    }

    public static String getPackage(ShortcutInfo info) {
        return info.getPackage();
    }

    /** The shortcut's own id within its package. */
    public static String getShortClassName(ShortcutInfo info) {
        return info.getId();
    }

    /** When the shortcut last changed; serves as its row id. */
    public static long getRowId(ShortcutInfo info) {
        return info.getLastChangedTimestamp();
    }

    /** The activity the shortcut is attached to, or null. */
    public static ComponentName getComponent(ShortcutInfo info) {
        return info.getActivity();
    }

    public static Set<String> getCategories(ShortcutInfo info) {
        return info.getCategories();
    }

    public static UserHandle getUserHandle(ShortcutInfo info) {
        return info.getUserHandle();
    }

    public static boolean isShortcutEnabled(ShortcutInfo info) {
        return info.isEnabled();
    }

    public static int getRank(ShortcutInfo info) {
        return info.getRank();
    }

    public static long getLastChangedTimestamp(ShortcutInfo info) {
        return info.getLastChangedTimestamp();
    }

    public static boolean isPinned(ShortcutInfo info) {
        return info.isPinned();
    }

    public static boolean isDynamic(ShortcutInfo info) {
        return info.isDynamic();
    }

    /** Whether the shortcut comes from the app's manifest. */
    public static boolean isDeclaredInManifest(ShortcutInfo info) {
        return info.isDeclaredInManifest();
    }

    /** A new, empty shortcut query. */
    public static LauncherApps.ShortcutQuery newQuery() {
        return new LauncherApps.ShortcutQuery();
    }

    public static void setQueryFlags(LauncherApps.ShortcutQuery query, int flags) {
        query.setQueryFlags(flags);
    }

    public static void setPackage(LauncherApps.ShortcutQuery query, String packageName) {
        query.setPackage(packageName);
    }

    /** Clears the activity filter, so a package query covers all of the package's activities. */
    public static void applyPackageDefaults(LauncherApps.ShortcutQuery query) {
        query.setActivity(null);
    }

    public static void setShortcutIds(LauncherApps.ShortcutQuery query, List<String> shortcutIds) {
        query.setShortcutIds(shortcutIds);
    }

    public static List<ShortcutInfo> getShortcuts(LauncherApps launcherApps, LauncherApps.ShortcutQuery query, UserHandle user) {
        return launcherApps.getShortcuts(query, user);
    }

    public static ShortcutInfo asShortcutInfo(Object shortcut) {
        return (ShortcutInfo) shortcut;
    }

    /** Whether this app may read shortcuts, which only the default launcher may. */
    public static boolean isManagerReady(LauncherApps launcherApps) {
        return launcherApps.hasShortcutHostPermission();
    }
}
