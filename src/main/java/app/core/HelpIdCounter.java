/*
 * A static counter for item ids, plus a helper that maps a packed key into a range above every
 * int.
 */
package app.core;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The shared source of list item ids, so items built anywhere never share an id.
 */
public final class HelpIdCounter {
    public static final AtomicInteger counter = new AtomicInteger();

    private HelpIdCounter() {
    }

    /** Stable id of an item, kept above the counter's range. */
    public static long generateId(PackedId key) {
        // Sets bit 32 above the key's low 32 bits, so a key of 5 gives 4294967301, which no int
        // counter value can equal.
        return (1L << 32) | (key.packedValue() & 0xffffffffL);
    }
}
