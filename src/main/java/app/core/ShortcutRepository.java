package app.core;

import java.util.ArrayList;

/**
 * Holds the launcher's items: stored shortcuts and installed app items.
 */
public interface ShortcutRepository {
    /** The stored shortcuts (DatabaseShortcutItem). */
    ArrayList getShortcuts();

    /** The installed app items (ShortcutItem). */
    ArrayList getInstalledItems();
}
