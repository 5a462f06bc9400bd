/*
 * Base list item with a view type, an id and flags, plus overridable hooks for binding, clicks,
 * long presses, focus and grid layout whose defaults do nothing or return neutral values.
 * isSameItem decides whether an updated item may keep an existing view.
 */
package app.core;

import android.view.View;

/**
 * Base of the items shown in the home lists: the tile view type it is drawn with, a stable id and
 * display flags. Subclasses bind their data into the tile's view holder.
 */
public abstract class ActionView {
    public final int viewType;
    public final long id;
    /**
     * Mutable, unlike id and viewType; nothing in this class reads it.
     */
    public int flags;

    public ActionView(int viewType, long id) {
        this.viewType = viewType;
        this.id = id;
    }

    /** Takes a fresh id from the shared counter. */
    public ActionView(int viewType) {
        this(viewType, HelpIdCounter.counter.getAndIncrement());
    }

    /** Whether other stands for the same item, so a list update can keep its view. */
    public boolean isSameItem(ActionView other) {
        // Instances match only when class, id and view type all agree, so equal ids across
        // different subclasses do not match.
        return other != null && other.getClass() == getClass() && other.id == id && other.viewType == viewType;
    }

    /** Shows this item in the given holder; items without own views leave it as it is. */
    public void bind(ItemRecord record) {
    }

    /** Handles a click on view, the item's view or one of its children. */
    public void onClick(CoroutineScopeHolder owner, ItemRecord record, View view) {
    }

    /** Moves focus to view, the item's view in record; binder is the list's item binder. */
    public void bindTo(ItemBinder binder, ItemRecord record, View view) {
        view.requestFocus();
    }

    /** Handles a long press on view; returns whether it was consumed. */
    public boolean onLongClick(CoroutineScopeHolder owner, ItemRecord record, View view) {
        return false;
    }

    /** Columns the item takes in the grid. */
    public int getSpan() {
        return 1;
    }

    /**
     * Delegates to getSpan, so a subclass that overrides getSpan changes both.
     */
    public int getSpanSize() {
        return getSpan();
    }

    /** Column the item starts at. */
    public int getOffset() {
        return 0;
    }

    /** The section the item is listed under; items outside any section have none. */
    public SectionKey getSectionKey() {
        return SectionKey.NONE;
    }

    public boolean isEnabled() {
        return true;
    }

    public void setSelectable(boolean selectable) {
    }
}
