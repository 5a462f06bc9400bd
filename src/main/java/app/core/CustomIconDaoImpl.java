/*
 * Holds only the store and defines no query methods itself.
 */
package app.core;

// DAO of the CustomIcon table; its queries run on db.
public final class CustomIconDaoImpl {
    public final RoomStore db;

    public CustomIconDaoImpl(RoomStore db) {
        this.db = db;
    }
}
