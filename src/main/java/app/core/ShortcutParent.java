/*
 * Immutable holder of a single row id that cannot change after construction.
 */
package app.core;

/** The app row that shortcuts are stored under. */
public final class ShortcutParent {
    public final long id;

    public ShortcutParent(long id) {
        this.id = id;
    }
}
