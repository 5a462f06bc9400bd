/*
 * Keeps unrecognized fields as tags and values in parallel arrays; only the first count slots are
 * in use. Sets made by create grow as fields are stored, while EMPTY is shared and refuses writes.
 * Each store resets the cached size, and both equality and the hash cover only the used slots, in
 * order.
 */
package app.core;

import java.util.Arrays;

/**
 * The fields of a generated message that its schema does not know: parallel arrays of wire tags
 * and values. EMPTY is the shared immutable set every message starts with.
 */
public final class UnknownFieldSet {
    /**
     * Not mutable and has zero-length arrays; storeField throws on it, so no message can change
     * the shared instance.
     */
    public static final UnknownFieldSet EMPTY = new UnknownFieldSet(0, new int[0], new Object[0], false);

    public int count;
    public int[] tags;
    public Object[] values;
    /** Cached serialized size; -1 until computed. */
    public int memoized = -1;
    public boolean mutable;

    private UnknownFieldSet(int count, int[] tags, Object[] values, boolean mutable) {
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.mutable = mutable;
    }

    /** A new empty set that can be written to. */
    public static UnknownFieldSet create() {
        // Starts with room for eight fields.
        return new UnknownFieldSet(0, new int[8], new Object[8], true);
    }

    /** Appends one field; the set must still be mutable. */
    public void storeField(int tag, Object value) {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
        if (this.count == this.tags.length) {
            // Each growth step adds half the current count, or 8 while the count is under 4.
            // Starting from 8 slots, the arrays grow to 12, then 18, then 27.
            int capacity = this.count < 4 ? 8 : this.count >> 1;
            this.tags = Arrays.copyOf(this.tags, this.count + capacity);
            this.values = Arrays.copyOf(this.values, this.count + capacity);
        }
        this.tags[this.count] = tag;
        this.values[this.count] = value;
        this.count++;
        // Any new field changes the serialized size, so the cached size is dropped.
        this.memoized = -1;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UnknownFieldSet)) {
            return false;
        }
        UnknownFieldSet that = (UnknownFieldSet) other;
        if (this.count != that.count) {
            return false;
        }
        for (int i = 0; i < this.count; i++) {
            // Order matters: the same fields stored in a different order are not equal.
            if (this.tags[i] != that.tags[i] || !this.values[i].equals(that.values[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 527 + this.count;
        int tagHash = 17;
        int valueHash = 17;
        for (int i = 0; i < this.count; i++) {
            tagHash = tagHash * 31 + this.tags[i];
            valueHash = valueHash * 31 + this.values[i].hashCode();
        }
        // Example: one field with tag 8 and a value hash of 5 gives hash 528, tagHash 535 and
        // valueHash 532, so the result is (528 * 31 + 535) * 31 + 532 = 524525.
        return ((hash * 31) + tagHash) * 31 + valueHash;
    }
}
