/*
 * Collects rows into five lists, one write method each, keeping order and duplicates, and holds
 * the KeySource that turns icon ids into storage keys. The lists only grow; nothing here clears or
 * persists them.
 */
package app.core;

import java.util.ArrayList;

/** Collects the rows a refresh writes back: apps, shortcuts, entries, icon keys and removals. */
public final class ItemWriter {
    public final KeySource keySource;
    public final ArrayList<AppEntry> records = new ArrayList<>();
    public final ArrayList<ShortcutEntity> shortcuts = new ArrayList<>();
    public final ArrayList<ClickSpec> entries = new ArrayList<>();
    public final ArrayList<Object> keys = new ArrayList<>();
    public final ArrayList<PackedId> removals = new ArrayList<>();

    public ItemWriter(KeySource keySource) {
        this.keySource = keySource;
    }

    public void writeRecord(AppEntry record) { records.add(record); }

    public void writeShortcut(ShortcutEntity shortcut) { shortcuts.add(shortcut); }

    public void writeEntry(ClickSpec entry) { entries.add(entry); }

    public void writeKey(Object key) { keys.add(key); }

    public void writeRemoval(PackedId id) { removals.add(id); }

    /** Maps an icon id to the key it is stored under. */
    public interface KeySource {
        /**
         * A single method, so a lambda can serve as the source.
         */
        Object keyFor(int iconId);
    }
}
