/*
 * Holds one read-only reference to a FlatBuffers table and exposes it through a getter; it does no
 * parsing of its own.
 */
package app.core;

/**
 * One emoji of an emoji font: its entry (a FlatBuffers table) in the font's metadata list.
 */
public final class EmojiGlyph {
    private final FlatTable table;

    public EmojiGlyph(FlatTable table) {
        this.table = table;
    }

    /** The emoji's metadata entry. */
    public FlatTable getTable() {
        return this.table;
    }
}
