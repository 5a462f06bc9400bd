/*
 * Holds the parts of one sheet: header entry, items, footer, title, actions and options. items is
 * copied at construction, while actions and options keep the caller's own lists.
 */
package app.core;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;

public final class SheetConfig {
    public final ItemEntry header;
    public final ImmutableList items;
    public final SegmentInfo footer;
    public final String title;
    public final ArrayList actions;
    public final ArrayList options;

    public SheetConfig(ItemEntry header, ArrayList list, SegmentInfo footer, String title, ArrayList actions, ArrayList options, ArrayList extraList, ArrayList spareList) {
        this.header = header;
        // ImmutableList.copyOf makes a snapshot, so later edits to list don't show here. It throws
        // NullPointerException on a null list or null elements.
        this.items = ImmutableList.copyOf(list);
        this.footer = footer;
        this.title = title;
        this.actions = actions;
        this.options = options;
    }
}
