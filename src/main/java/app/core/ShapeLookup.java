/*
 * Scores a query against a text by edit distance, trying only the starting offsets that CharIndex
 * yields for the text and keeping the offset with the fewest errors. Both sides are lowercased per
 * code point, so a difference in case never counts as an error.
 */
package app.core;

import java.util.List;

/** Finds the query in a text with up to a number of typing errors (inserted, missed or wrong letters). */
public final class ShapeLookup {
    private ShapeLookup() {
    }

    /**
     * The best place the query's code points match the text from, trying the offsets of
     * {@link CharIndex} in their order: fewest errors first, the first offset among equals; null
     * when every offset needs more than maxErrors.
     */
    public static MatchResult findBest(List<CharEntry> query, String text, int maxErrors) {
        // The text becomes lowercased code points, so indices into key count code points, not
        // chars.
        int[] key = text.codePoints().map(Character::toLowerCase).toArray();
        MatchResult best = null;
        for (Number start : CharIndex.lookup(text).codepoints.getValue()) {
            int offset = start.intValue();
            // The offset is a char index. codePointCount turns it into an index into key; the two
            // differ once a surrogate pair comes before the offset.
            int errors = distance(query, key, text.codePointCount(0, offset));
            // The strict less-than keeps the earlier offset when two offsets tie.
            if (errors <= maxErrors && (best == null || errors < best.errors)) {
                best = new MatchResult(errors, offset);
            }
        }
        return best;
    }

    /** Fewest edits that turn the query into some run of the text starting at from. */
    private static int distance(List<CharEntry> query, int[] text, int from) {
        // One row of the edit table, with columns 0..n over the text from the start position.
        // row[j] = j is the cost of matching an empty query against j text characters.
        int n = text.length - from;
        int[] row = new int[n + 1];
        for (int j = 0; j <= n; j++) row[j] = j;
        // Each pass folds one query code point into the row. diagonal carries the previous row's
        // value at column j−1.
        for (int i = 1; i <= query.size(); i++) {
            int c = Character.toLowerCase(query.get(i - 1).codePoint);
            int diagonal = row[0];
            row[0] = i;
            for (int j = 1; j <= n; j++) {
                int above = row[j];
                row[j] = Math.min(Math.min(above + 1, row[j - 1] + 1), diagonal + (c == text[from + j - 1] ? 0 : 1));
                diagonal = above;
            }
        }
        // Taking the minimum over the last row lets the match end anywhere, so trailing text costs
        // nothing. For example, query cat against cart leaves the row [3, 2, 1, 1, 1], giving
        // distance 1. An empty query gives 0.
        int least = Integer.MAX_VALUE;
        for (int value : row) least = Math.min(least, value);
        return least;
    }
}
