/*
 * Immutable pair of a group type and a packed id, both set once at construction.
 */
package app.core;

/**
 * A group of launcher items as change listeners are told about it: its type (1 for a container
 * of items) and its id, a packed id whose low 24 bits are the value and top 8 bits the kind.
 */
public final class ItemGroup {
    public final int type;
    public final int id;

    public ItemGroup(int type, int id) {
        this.type = type;
        this.id = id;
    }
}
