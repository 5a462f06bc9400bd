/*
 * Binds a shared SQL statement of the given kind to the entity store it inserts rows for.
 */
package app.core;

// Insert statement of the entity store's rows.
public final class EntityInsertionAdapter extends SharedStatement {
    public final EntityStore store;

    public EntityInsertionAdapter(EntityStore store, RoomStore database, int kind) {
        super(database, kind);
        this.store = store;
    }
}
