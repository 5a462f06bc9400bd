/*
 * Holds a non-empty group of entries under an id. Elements point to an entry by its index, and
 * indexOf finds that index by identity. Two groups are equal when their ids match and their
 * entries are equal in order, and the hash is worked out on first use.
 */
package app.core;

import java.util.Arrays;

/**
 * A group of entries that present the same content in different forms, such as one media track
 * in several encodings; elements refer to an entry by its index in the group.
 */
public final class Bucket {
    public final String id;
    public final int length;
    public final ItemEntry[] entries;
    private int hashCode;

    public Bucket(String id, ItemEntry... entries) {
        // An empty group is refused, so index 0 is valid for every group that gets built.
        if (entries.length == 0) {
            throw new IllegalArgumentException("A group needs at least one entry");
        }
        this.id = id;
        this.entries = entries;
        this.length = entries.length;
    }

    public final ItemEntry getEntry(int index) {
        return this.entries[index];
    }

    /** Index of the entry in this group, or -1 when it is not part of it. */
    public final int indexOf(ItemEntry entry) {
        for (int i = 0; i < this.entries.length; i++) {
            // Compares references rather than calling equals, so an equal but distinct entry
            // object gives -1.
            if (entry == this.entries[i]) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Bucket other = (Bucket) obj;
        return this.id.equals(other.id) && Arrays.equals(this.entries, other.entries);
    }

    @Override
    public int hashCode() {
        if (this.hashCode == 0) {
            // Combines the id hash with the entries' array hash; a non-zero result is kept and
            // reused on later calls.
            this.hashCode = 31 * (527 + this.id.hashCode()) + Arrays.hashCode(this.entries);
        }
        return this.hashCode;
    }
}
