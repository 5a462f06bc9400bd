/*
 * Keeps a reference to one shortcut item of any type.
 */
package app.core;

/** Holds the shortcut item a row shows. */
public final class ShortcutItemHolder {
    public final Object item;

    public ShortcutItemHolder(Object item) {
        this.item = item;
    }
}
