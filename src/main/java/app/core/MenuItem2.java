/*
 * Row model built through its constructor except index, which stays 0 until the section assigns
 * it.
 */
package app.core;

/**
 * A menu row of the wallpaper collection sheet: title, optional description, icon and the click
 * callback. {@link #index} is its position among the menu rows of its section, which picks the
 * row's color from the section gradient.
 */
public final class MenuItem2 extends SortableItem implements ListItemBase {
    public final int titleResId;
    /**
     * Boxed Integer, so null can mean there is no description.
     */
    public final Integer descriptionResId;
    public final int iconResId;
    public final ObjectFunction callback;
    public int index;

    public MenuItem2(int titleResId, Integer descriptionResId, int iconResId, SortIndex sortIndex, ObjectFunction callback) {
        this.titleResId = titleResId;
        this.descriptionResId = descriptionResId;
        this.iconResId = iconResId;
        // sortIndex is inherited from SortableItem and set directly here.
        this.sortIndex = sortIndex;
        this.callback = callback;
    }
}
