package app.core;

/**
 * Marker type under which a shared helper is handed through DI; callers cast it to the type they
 * need.
 */
public interface PrefsHelper {
    /** The shortcuts shown in the app list. */
    java.util.Set<DatabaseShortcutItem> getShownList();

    /** The feed list the shortcut is shown in, or null; the flag is passed through as the caller gives it. */
    ShownShortcutList getShownList(DatabaseShortcutItem shortcut, boolean flag);
}
