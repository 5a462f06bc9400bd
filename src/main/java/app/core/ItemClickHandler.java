/*
 * The default method unpacks a ClickedItem into its item and value and forwards them to the
 * two-argument callback.
 */
package app.core;

/** Told when an item of a list is clicked, with the value the click carried. */
public interface ItemClickHandler {
    void onItemClick(ListItem item, Object value);

    default void onItemClick(ClickedItem clicked) {
        onItemClick(clicked.item, clicked.value);
    }
}
