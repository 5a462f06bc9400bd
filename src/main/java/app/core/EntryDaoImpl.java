/*
 * Changes the stored type of an item's custom icon rows through a DAO bound to the CustomIcon
 * table.
 */
package app.core;

// Retypes the custom icons of an item whose type changed.
public final class EntryDaoImpl {
    private final ItemTableDao icons;

    public EntryDaoImpl(RoomStore database) {
        this.icons = new ItemTableDao(database, "CustomIcon");
    }

    public void update(int type, int itemId) {
        // Arguments reach updateType in the same order: the new type first, then the item id.
        icons.updateType(type, itemId);
    }
}
