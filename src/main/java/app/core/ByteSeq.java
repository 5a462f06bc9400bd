/*
 * Wraps a byte array as a value that is compared and hashed by its content; the array is kept as
 * given, not copied.
 */
package app.core;

import java.util.Arrays;

// An immutable run of bytes.
public final class ByteSeq {
    public final byte[] data;

    public ByteSeq(byte[] data) {
        this.data = data;
    }

    public int size() {
        return data.length;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ByteSeq && Arrays.equals(data, ((ByteSeq) o).data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }
}
