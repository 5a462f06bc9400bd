/*
 * Builds ActionView rows: listed items are already rows and pass through unchanged, while fixed
 * rows get an id derived from their kind.
 */
package app.core;

/**
 * Builds the rows of the home lists: maps a listed item into the row drawn for it and makes the
 * fixed rows (settings links, private space controls) from their kind code.
 */
public final class ItemFactory {

    /** The row drawn for a listed item; the row already carries the item's view type and id. */
    public ActionView map(StatefulMapper row) {
        return row;
    }

    /** A fixed row drawn with view type kind; its id follows the kind, so reloads keep its view. */
    public ActionView createDivider(int kind) {
        // The id is -1 minus kind, so kind 0 gives -1 and kind 3 gives -4.
        return new ActionView(kind, -1L - kind) {
        };
    }
}
