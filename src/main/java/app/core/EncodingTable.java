/*
 * Precomputes a 256-entry table so that a byte becomes two hex characters with a single lookup.
 */
package app.core;

/**
 * Lower-case hex digits of every byte value: entry b holds the high digit in its upper 8 bits and
 * the low digit in its lower 8 bits, e.g. entry 0xAB is ('a' << 8) | 'b'.
 */
public final class EncodingTable {
    public static final int[] TABLE = new int[256];

    static {
        String digits = "0123456789abcdef";
        for (int b = 0; b < 256; b++) {
            // For example, 0x0F gives ('0' << 8) | 'f'; a reader takes (char) (v >> 8) and (char)
            // (v & 0xFF).
            TABLE[b] = (digits.charAt(b >> 4) << 8) | digits.charAt(b & 15);
        }
    }
}
