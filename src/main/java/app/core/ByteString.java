/*
 * Base for byte strings over a shared array. Subclasses supply the length and byte access, and
 * this class builds size, emptiness, copying, content equality and a cached hash on top of them.
 * checkRange validates start..end bounds for slicing. Equality works across subclasses, since it
 * compares through byteAt.
 */
package app.core;

/**
 * Immutable sequence of bytes backed by an array; subclasses say how many of the array's bytes
 * belong to it.
 */
public abstract class ByteString {
    public final byte[] data;
    private int hash;

    public ByteString(byte[] data) {
        this.data = data;
    }

    /** The byte at the index, without a range check. */
    public abstract byte byteAt(int index);

    /** The byte at the index; an index outside the string throws. */
    public abstract byte byteAtChecked(int index);

    public abstract int getLength();

    public final int size() {
        return getLength();
    }

    public final boolean isEmpty() {
        return getLength() == 0;
    }

    public final byte[] toByteArray() {
        // Copies the first getLength bytes of data into a new array, so callers may change the
        // result freely.
        byte[] copy = new byte[getLength()];
        System.arraycopy(this.data, 0, copy, 0, copy.length);
        return copy;
    }

    /**
     * Checks that start..end is a valid range of a sequence of the given size; returns its length.
     */
    public static int checkRange(int start, int end, int size) {
        int length = end - start;
        // A negative operand makes the whole OR negative, so one test covers start below 0, end
        // before start and end past size. For example, start 2, end 5 and size 4 give size - end =
        // -1, which leads to the end-index error.
        if ((start | end | length | (size - end)) < 0) {
            if (start < 0) {
                throw new IndexOutOfBoundsException("Beginning index: " + start + " < 0");
            }
            if (end < start) {
                throw new IndexOutOfBoundsException("Beginning index larger than ending index: " + start + ", " + end);
            }
            throw new IndexOutOfBoundsException("End index: " + end + " >= " + size);
        }
        return length;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ByteString)) {
            return false;
        }
        ByteString that = (ByteString) other;
        int length = getLength();
        // Strings of unequal length are unequal without any byte comparison.
        if (length != that.getLength()) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            if (byteAt(i) != that.byteAt(i)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int h = this.hash;
        if (h == 0) {
            int length = getLength();
            // The hash is seeded with the length, then each byte is folded in times 31.
            h = length;
            for (int i = 0; i < length; i++) {
                h = h * 31 + byteAt(i);
            }
            // A result of 0 is stored as 1 because 0 in hash means not yet computed; otherwise
            // such a string would be rehashed on every call.
            if (h == 0) {
                h = 1;
            }
            this.hash = h;
        }
        return h;
    }
}
