/*
 * Edits shortcut rows in the app's database and keeps the item repository behind items in step.
 * Every SQL call looks the database up again through the global dependency container. After an
 * update the shortcut is read again through the repository, so callers get the current item.
 * Removal deletes the row before dropping the item.
 */
package app.core;

import dralalio.launcher.savesystem.Database;
import dralalio.launcher.shortcut.ShortcutCreationException;

import org.koin.core.context.GlobalContext;

/**
 * The app drawer's store of shortcut items: finds the stored shortcut behind an item, shows it in
 * or hides it from the app list (flag 512 of its row) and removes it.
 */
public final class DrawerState {
    /** Row flag of a shortcut that is shown in the app list. */
    public static final int FLAG_SHOWN_IN_APP_LIST = 512;

    public final Object navigator;
    public final ScopeHolder items;
    public final ActionHandler actions;
    public final IconCache iconCache;
    public final HelpItemFactory helpItems;
    public final Marker7 gate;
    public final EditorScope editorScope;

    public DrawerState(Object navigator, ScopeHolder items, ActionHandler actions, IconCache iconCache, HelpItemFactory helpItems, Marker7 gate, EditorScope editorScope) {
        this.navigator = navigator;
        this.items = items;
        this.actions = actions;
        this.iconCache = iconCache;
        this.helpItems = helpItems;
        this.gate = gate;
        this.editorScope = editorScope;
    }

    private static SqlDatabase database() {
        // Resolves Database from the global container on each call, so it fails if that container
        // has not been started.
        return ((Database) GlobalContext.INSTANCE.get().get(ReflectionHolder.classOf(Database.class), null, null)).getDatabase();
    }

    /** The stored shortcut the item stands for; fails when it is not a stored shortcut. */
    public final DatabaseShortcutItem resolveShortcut(AbstractIconItem item, Object unused) {
        AbstractIconItem found = ((ItemRepository) items.scope).resolveItem(item);
        if (found instanceof DatabaseShortcutItem) {
            return (DatabaseShortcutItem) found;
        }
        // Anything that resolves to another item type ends here, with the item's string key in the
        // message.
        throw new ShortcutCreationException("Not a stored shortcut: " + item.stringKey, (Throwable) null);
    }

    /** Sets or clears the app-list flag of the shortcut's row and returns the item as now known. */
    public final DatabaseShortcutItem updateShortcut(DatabaseShortcutItem shortcut, boolean shownInAppList) {
        // Clears bit 512 and sets it again only when shown, keeping the other flags: 513 hidden
        // becomes 1, and 1 shown becomes 513. The SQL spells 512 itself, so it must stay equal to
        // the constant.
        database().execSQL("UPDATE Shortcut SET flags = (flags & ~512) | ? WHERE id = ?",
                new Object[]{shownInAppList ? FLAG_SHOWN_IN_APP_LIST : 0, shortcut.itemKey.value});
        return resolveShortcut(shortcut, null);
    }

    /** Deletes the shortcut's row and drops it from the item store. */
    public final void removeShortcut(DatabaseShortcutItem shortcut, boolean unused) {
        int id = shortcut.itemKey.value;
        database().execSQL("DELETE FROM Shortcut WHERE id = ?", new Object[]{id});
        ((ItemRepository) items.scope).removeShortcut(id);
    }
}
