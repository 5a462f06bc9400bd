/*
 * Immutable pair of the clicked list item and its value, passed around as one object.
 */
package app.core;

// A list item click: the item and the value it carried.
public final class ClickedItem {
    public final ListItem item;
    public final Object value;

    public ClickedItem(ListItem item, Object value) {
        this.item = item;
        this.value = value;
    }
}
