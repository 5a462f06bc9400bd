/*
 * Callback that receives the ShownShortcutList it should set itself up from.
 */
package app.core;

/**
 * Told when a list of shown shortcuts changes.
 */
public interface ShortcutListListener {
    void initialize(ShownShortcutList list);
}
