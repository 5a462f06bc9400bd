/*
 * Immutable wrapper giving one int id a type of its own.
 */
package app.core;

/**
 * Numeric type of a stored launcher item.
 */
public final class ItemType {
    public final int id;

    public ItemType(int id) {
        this.id = id;
    }
}
