/*
 * Wraps one byte and treats it as a value from 0 to 255 for ordering and printing.
 */
package app.core;

public final class UnsignedByte implements Comparable {
    public final byte value;

    public UnsignedByte(byte b) {
        this.value = b;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        byte b = this.value;
        byte b2 = ((UnsignedByte) obj).value;
        // Masking with 255 makes the comparison unsigned, so -1 compares as 255 and sorts after
        // 127; toString likewise prints it as 255.
        return ObjectUtils.compareInts(b & 255, b2 & 255);
    }

    public final boolean equals(Object obj) {
        return (obj instanceof UnsignedByte) && this.value == ((UnsignedByte) obj).value;
    }

    public final int hashCode() {
        return this.value;
    }

    public final String toString() {
        return String.valueOf(this.value & 255);
    }
}
