/*
 * Strategy that SlotActionTask runs with the item it was picked on.
 */
package app.core;

/** An action picked on a slot item. */
public interface SlotAction {
    void perform(SlotViewItem item);
}
