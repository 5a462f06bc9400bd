/*
 * Marker objects that do not override equals, so two keys with the same symbol stay different.
 */
package app.core;

/**
 * A named marker object, compared by identity; its text is the name in angle brackets.
 */
public final class OwnerKey {
    public final String symbol;

    public OwnerKey(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        // A symbol "x" prints as "<x>".
        return "<" + this.symbol + ">";
    }
}
