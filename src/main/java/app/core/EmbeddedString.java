/*
 * Wraps an integer id and resolves it to text in toString through a static lookup array.
 */
package app.core;

/** A string kept in the app by id; ids with no stored value give an empty string. */
public final class EmbeddedString {
    private static final String[] VALUES = {};
    public final int id;

    public EmbeddedString(int id) {
        this.id = id;
    }

    @Override
    public String toString() {
        // The bounds check turns any id outside the array, such as -1, into an empty result
        // instead of an exception.
        return id >= 0 && id < VALUES.length ? VALUES[id] : "";
    }
}
