/*
 * Value type for one scrollbar section; equality and hashing go by key alone, so index is ignored
 * when comparing.
 */
package app.core;

/**
 * Where a section starts in a sectioned list: the section key and the list position the scrollbar
 * jumps to (-1 for a section outside the list positions). Two entries are equal when their keys
 * are, so a section can be listed only once.
 */
public final class ScrollSection {
    public final SectionKey key;
    public final int index;

    public ScrollSection(SectionKey key, int index) {
        this.key = key;
        this.index = index;
    }

    @Override
    public boolean equals(Object other) {
        // Two entries with the same key but different positions compare equal, and Objects.equals
        // also treats two null keys as equal.
        return other instanceof ScrollSection && java.util.Objects.equals(key, ((ScrollSection) other).key);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(key);
    }

    @Override
    public String toString() {
        return "ScrollSection(key=" + key + ", index=" + index + ")";
    }
}
