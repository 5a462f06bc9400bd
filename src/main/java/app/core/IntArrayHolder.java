/*
 * Value type over an int array: equals and hashCode both use the contents, so holders of equal
 * arrays match in hash maps. Unsigned 4294967295 is held as -1.
 */
package app.core;

import java.util.Arrays;

/**
 * An array of unsigned ints, stored as the signed int array it wraps.
 */
public final class IntArrayHolder {
    public final int[] values;

    public IntArrayHolder(int[] values) {
        this.values = values;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IntArrayHolder && Arrays.equals(this.values, ((IntArrayHolder) other).values);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.values);
    }
}
