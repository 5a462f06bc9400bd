package app.core;

/**
 * An item of a list screen: the layout it is inflated from and whether another item stands for
 * the same entry, so a list update can keep its view.
 */
public abstract class ListItemModel {
    /** Layout the item is inflated from. */
    public abstract int getLayoutRes();

    /** Whether item stands for the same entry as this one. */
    public abstract boolean isSameCategory(ListItemModel item);

    /** Same as isSameCategory, for an item passed untyped. */
    public abstract boolean isSameItem(Object item);
}
