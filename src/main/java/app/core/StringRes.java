/*
 * Holds only the id; turning it into text needs a Context, for example getString(id).
 */
package app.core;

/**
 * Reference to a string resource by its id.
 */
public final class StringRes {
    public final int id;

    public StringRes(int id) {
        this.id = id;
    }
}
