/*
 * Value wrapper that compares and hashes the raw bits and prints them as unsigned.
 */
package app.core;

/**
 * An unsigned 64-bit value kept in the bits of a signed long, so values above Long.MAX_VALUE
 * are held as negative longs.
 */
public final class UnsignedLong {
    public final long value;

    public UnsignedLong(long value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UnsignedLong && ((UnsignedLong) other).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        // Example: a value of -1 prints as 18446744073709551615 rather than -1.
        return Long.toUnsignedString(value);
    }
}
