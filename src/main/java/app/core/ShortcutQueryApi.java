package app.core;

import android.content.ComponentName;
import android.content.pm.ShortcutInfo;
import android.os.UserHandle;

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
}
