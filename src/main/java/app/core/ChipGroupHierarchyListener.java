/*
 * Keeps a ChipGroup's check group in step with its Chip children as they are added or removed,
 * then passes every event on to an optional delegate. An added chip gets an id if it lacks one, is
 * registered by id, is recorded as checked if it already is, and gets an internal checked-change
 * listener; a removed chip loses that listener and both registrations.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.HashMap;
import java.util.HashSet;
import java.util.WeakHashMap;

public final class ChipGroupHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    public ViewGroup.OnHierarchyChangeListener delegate;
    public final ChipGroup group;

    public ChipGroupHierarchyListener(ChipGroup group) {
        this.group = group;
    }

    @Override // android.view.ViewGroup.OnHierarchyChangeListener
    public final void onChildViewAdded(View parent, View child) {
        if (parent == this.group && (child instanceof Chip)) {
            // Chips without an id get a generated one, since the check group keys chips by their
            // id.
            if (child.getId() == -1) {
                WeakHashMap viewMap = ViewRegistry.VIEWS;
                child.setId(View.generateViewId());
            }
            Chip chip = (Chip) child;
            ChipCheckGroup checkGroup = this.group.checkableGroup;
            ((HashMap) checkGroup.chipsById).put(Integer.valueOf(chip.getId()), chip);
            // A chip added while already checked enters the group's checked state at once instead
            // of waiting for a change event.
            if (chip.isChecked()) {
                checkGroup.check(chip);
            }
            chip.setInternalOnCheckedChangeListener(new VariantHolder(8, checkGroup));
        }
        ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = this.delegate;
        if (onHierarchyChangeListener != null) {
            onHierarchyChangeListener.onChildViewAdded(parent, child);
        }
    }

    @Override // android.view.ViewGroup.OnHierarchyChangeListener
    public final void onChildViewRemoved(View parent, View child) {
        if (parent == this.group && (child instanceof Chip)) {
            Chip chip = (Chip) child;
            ChipCheckGroup checkGroup = this.group.checkableGroup;
            // The listener is cleared first, so the chip no longer reports to this group once it
            // has left.
            chip.setInternalOnCheckedChangeListener(null);
            ((HashMap) checkGroup.chipsById).remove(Integer.valueOf(chip.getId()));
            ((HashSet) checkGroup.checkedIds).remove(Integer.valueOf(chip.getId()));
        }
        // The delegate hears about every child, Chip or not, and whatever the parent is.
        ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = this.delegate;
        if (onHierarchyChangeListener != null) {
            onHierarchyChangeListener.onChildViewRemoved(parent, child);
        }
    }
}
