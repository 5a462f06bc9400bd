/*
 * Collects changes into three public lists; each add method appends in call order and keeps
 * duplicates.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

// Item changes gathered in one pass and written together: removed keys, updated apps and shortcuts.
public final class ItemBatch {
    public final List<PackedId> removed = new ArrayList<>();
    /**
     * Apps are held as plain Objects, so any value is accepted.
     */
    public final List<Object> updatedApps = new ArrayList<>();
    public final List<ShortcutEntry> updatedShortcuts = new ArrayList<>();

    public void removeItem(PackedId key) {
        removed.add(key);
    }

    public void updateApp(Object app) {
        updatedApps.add(app);
    }

    public void updateShortcut(ShortcutEntry shortcut) {
        updatedShortcuts.add(shortcut);
    }
}
