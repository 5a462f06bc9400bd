/*
 * Comparable holder of one fixed version code, shared through VERSION, that orders, compares and
 * hashes by that code.
 */
package app.core;

public final class Version implements Comparable
{
    public static final Version VERSION = new Version();

    // "2.1.20" = 131348
    public final int code = 131348;

    @Override
    public final int compareTo(Object o) {
        Version b = (Version)o;

        // Returns the code difference, negative, zero or positive; a non-Version argument fails
        // the cast with ClassCastException.
        return code - b.code;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        Version b = obj instanceof Version ? (Version)obj : null;

        if (b == null) {
            return false;
        }
        else {
            return this.code == b.code;
        }
    }

    @Override
    public final int hashCode() {
        return code;
    }

    @Override
    public final String toString() {
        return "2.1.20";
    }
}
