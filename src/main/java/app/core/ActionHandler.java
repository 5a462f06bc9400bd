/*
 * Declares the callback for an entry chosen on a settings item.
 */
package app.core;

/**
 * Handles a click on a settings item that offers choices. Returns true when it consumed the click.
 */
public interface ActionHandler {
    boolean onAction(ActionParams params);
}
