/*
 * Lets callers ask whether a SelectableItem is selected and set that state.
 */
package app.core;

public interface SelectionCallback {
    boolean isSelected(final SelectableItem item);

    void setSelected(final SelectableItem item, final boolean selected);
}
