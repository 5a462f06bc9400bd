/*
 * Wraps one code point of search text; cjkBlocks names the kana and Hangul Unicode blocks.
 */
package app.core;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** One code point of the search text. */
public final class CharEntry {
    /** The syllabic East Asian scripts, matched by the shorter error tiers. */
    public static final Set<Character.UnicodeBlock> cjkBlocks = new HashSet<>(Arrays.asList(
            Character.UnicodeBlock.HIRAGANA, Character.UnicodeBlock.KATAKANA, Character.UnicodeBlock.HANGUL_SYLLABLES,
            Character.UnicodeBlock.HANGUL_JAMO, Character.UnicodeBlock.HANGUL_COMPATIBILITY_JAMO));

    /**
     * The Han ideograph blocks are not in the set, so a block check on Chinese characters does not
     * match.
     */
    public final int codePoint;

    public CharEntry(int codePoint) {
        this.codePoint = codePoint;
    }
}
