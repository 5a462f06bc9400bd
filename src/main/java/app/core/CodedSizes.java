/*
 * Computes byte sizes of protocol-buffer wire values; a length-delimited field's size adds the
 * varint size of its length.
 */
package app.core;

/**
 * Sizes of values in the protocol-buffer wire format.
 */
public final class CodedSizes {
    private CodedSizes() {
    }

    /** Bytes an unsigned varint takes: 1 for 0..127, up to 5 for an int. */
    public static int varintSize(int value) {
        // Each leading zero takes 9/64 of a byte off: 0 gives (352-288)>>>6 = 1, 128 gives
        // (352-216)>>>6 = 2, a negative int gives 352>>>6 = 5.
        return (352 - (Integer.numberOfLeadingZeros(value) * 9)) >>> 6;
    }

    /**
     * Bytes of a length-delimited field: its tag, the varint length prefix and the body.
     */
    public static int sizeOfLengthDelimited(int length, int bodySize, int tagSize) {
        return tagSize + varintSize(length) + bodySize;
    }
}
