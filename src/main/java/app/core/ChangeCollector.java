/*
 * Gathers the app entries a repository sync found, one list for each kind of change; every list
 * starts empty.
 */
package app.core;

import java.util.ArrayList;

// Collects the app entries a sync of the repository found, by kind of change.
public final class ChangeCollector {
    public final ItemRepository repository;
    /**
     * The lists are final but mutable: entries are added during the sync and read afterwards.
     */
    public final ArrayList<AppEntry> addedEntries = new ArrayList<>();
    public final ArrayList<AppEntry> updatedEntries = new ArrayList<>();
    public final ArrayList<AppEntry> removedEntries = new ArrayList<>();
    public final ArrayList<AppEntry> movedEntries = new ArrayList<>();
    public final ArrayList<AppEntry> hiddenEntries = new ArrayList<>();

    public ChangeCollector(ItemRepository repository) {
        this.repository = repository;
    }
}
