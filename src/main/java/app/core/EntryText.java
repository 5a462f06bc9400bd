/*
 * An immutable pair of the two texts that a row shows.
 */
package app.core;

// Title and summary of an icon row.
public final class EntryText {
    public final CharSequence title;
    public final CharSequence summary;

    public EntryText(CharSequence title, CharSequence summary) {
        this.title = title;
        this.summary = summary;
    }
}
