/*
 * Splits the query into code points once, at construction, so a character outside the basic plane,
 * such as an emoji, gives one entry rather than two.
 */
package app.core;

import java.util.ArrayList;

/** The search text as the matcher reads it: the text and one entry per code point. */
public final class QueryText {
    public final String query;
    public final ArrayList<CharEntry> candidates = new ArrayList<>();

    public QueryText(String query) {
        this.query = query;
        query.codePoints().forEach(codePoint -> candidates.add(new CharEntry(codePoint)));
    }
}
