/*
 * Declares the callback for a plain click on a settings item.
 */
package app.core;

/**
 * Click listener of a settings item. Returns true when it consumed the click.
 */
public interface ActionListener {
    boolean onAction(ItemEvent event);
}
