/*
 * Tracks selected items in a LinkedHashSet, so they keep the order they were first selected and
 * adding one twice changes nothing. clearSelection and setSelected only change the set, and
 * observers of changes see nothing until notifyChanged runs and posts the manager itself.
 */
package app.core;

import androidx.lifecycle.MutableLiveData;

import java.util.LinkedHashSet;

/**
 * Holds which items of a list are selected and the list's selection mode; edits are collected and
 * published to observers of {@link #changes} by {@link #notifyChanged()}.
 */
public final class SelectionManager implements SelectionCallback {
    public final LinkedHashSet<SelectableItem> selected = new LinkedHashSet<>();
    public final MutableLiveData<SelectionManager> changes = new MutableLiveData<>();
    public SelectionMode mode = SelectionMode.DEFAULT;

    public final void clearSelection() {
        this.selected.clear();
    }

    @Override
    public boolean isSelected(SelectableItem item) {
        return this.selected.contains(item);
    }

    @Override
    public void setSelected(SelectableItem item, boolean selected) {
        if (selected) {
            this.selected.add(item);
        } else {
            this.selected.remove(item);
        }
    }

    public final void notifyChanged() {
        // LiveData requires setValue to be called on the main thread.
        this.changes.setValue(this);
    }
}
