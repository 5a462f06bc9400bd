/*
 * Immutable holder of one string, set once at construction.
 */
package app.core;

/** A mode of an item, shown by its text. */
public final class ItemMode {
    public final String text;

    public ItemMode(String text) {
        this.text = text;
    }
}
