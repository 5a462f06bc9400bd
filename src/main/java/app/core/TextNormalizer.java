/*
 * Static helper that produces display text from names built with underscores and dashes.
 */
package app.core;

/** Turns file-like names into readable text. */
public final class TextNormalizer {
    private TextNormalizer() {
    }

    /** Underscores and dashes become spaces; with capitalize, each word starts upper-case. */
    public static CharSequence normalize(String text, boolean capitalize) {
        // Trimming before splitting on runs of whitespace turns repeated separators into single
        // spaces; for example, "my__file-name" with capitalize gives "My File Name".
        String[] words = text.replace('_', ' ').replace('-', ' ').trim().split("\\s+");
        StringBuilder out = new StringBuilder(text.length());
        for (String word : words) {
            // Empty or blank input splits into one empty word, which is skipped here, so the
            // result is empty.
            if (word.isEmpty()) continue;
            if (out.length() > 0) out.append(' ');
            // Only the first character of each word changes case; the rest of the word is kept as
            // it is.
            out.append(capitalize ? Character.toUpperCase(word.charAt(0)) + word.substring(1) : word);
        }
        return out;
    }
}
