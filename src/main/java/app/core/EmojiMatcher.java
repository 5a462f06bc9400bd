/*
 * Holds matching state over a tree of EmojiNode objects: the root, the node reached so far, an
 * index, a state code and the last code point seen. isEmojiSequence judges the reached node by
 * reading its glyph's flat table, falling back to the last code point.
 */
package app.core;

import java.nio.ByteBuffer;

public final class EmojiMatcher {
    public EmojiNode current;
    public int index;
    public int lastCodePoint;
    public EmojiNode node;
    public final EmojiNode root;
    public int state = 1;

    public EmojiMatcher(EmojiNode emojiNode) {
        this.root = emojiNode;
        this.node = emojiNode;
    }

    /**
     * Returns to the root with state 1 and index 0; current and lastCodePoint keep their values.
     */
    public final void reset() {
        this.state = 1;
        this.node = this.root;
        this.index = 0;
    }

    public final boolean isEmojiSequence() {

        final EmojiNode currentNode = this.node;
        FlatTable data = currentNode.glyph.getTable();

        // A zero offset means the field is absent from this table, so only the code point check
        // decides; otherwise the byte at the table's position plus the offset is read, and any
        // nonzero byte gives true.
        final int __offset = data.fieldOffset(6);
        if (__offset != 0) {
            ByteBuffer bb = ((ByteBuffer) data.buffer);
            final int __p_off = data.position;
            if (bb.get(__offset + __p_off) != 0) {
                return true;
            }
        }

        // 65039 is U+FE0F, variation selector-16
        return lastCodePoint == 65039;
    }
}
