/*
 * Holder of static timestamp state and two static helpers; it cannot be instantiated. One helper
 * closes a sheet by its runtime type, and the other resolves a shortcut through the manager's
 * repository.
 */
package app.core;

/**
 * Process-wide record of the last timestamp: whether one was recorded and its value, both
 * guarded by lock.
 */
public final class AppHolder {
    public static final Object lock = new Object();
    public static boolean hasTimestamp;
    public static long timestamp;

    private AppHolder() {
    }

    /** Closes a shown sheet dialog or plain dialog. */
    public static void dismissSheet(Object sheet) {
        // Anything else, including null, is left alone.
        if (sheet instanceof SheetDialog) {
            ((SheetDialog) sheet).dismiss();
        } else if (sheet instanceof android.app.Dialog) {
            ((android.app.Dialog) sheet).dismiss();
        }
    }

    /** The manager's current entry for the shortcut to launch; the given item when it has none (mask: unused defaults). */
    public static Object launchShortcut(AppComponent2 owner, ShortcutItem item, int mask) {
        // The repository must be an ItemRepository, or the cast throws ClassCastException.
        return ((ItemRepository) owner.repository).resolveItem(item);
    }
}
