/*
 * Carries a single mutable glyph field, which stays null until something assigns it.
 */
package app.core;

/**
 * A node of the emoji code point trie; a node that ends an emoji sequence holds that emoji's glyph.
 */
public final class EmojiNode {
    public EmojiGlyph glyph;
}
