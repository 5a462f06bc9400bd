/*
 * Gives a short array value equality, so two wrappers over equal contents match as map or set
 * keys, where bare arrays compare by identity.
 */
package app.core;

import java.util.Arrays;

/**
 * An array of unsigned shorts, stored as the signed short array it wraps.
 */
public final class ShortArrayWrapper {
    /**
     * Each element holds 0 to 65535 in its 16 bits, so 65535 is stored as -1.
     */
    public final short[] storage;

    public ShortArrayWrapper(short[] storage) {
        this.storage = storage;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ShortArrayWrapper && Arrays.equals(this.storage, ((ShortArrayWrapper) other).storage);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.storage);
    }
}
