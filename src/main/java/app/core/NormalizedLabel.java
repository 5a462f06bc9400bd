/*
 * Wraps the folded text unchanged and gives it back from toString; Companion exposes a parser
 * instance to Java callers.
 */
package app.core;

// A label folded for search and sorting (lower case, accents removed), as stored in normalized_label.
public final class NormalizedLabel {
    public static final NormalizedLabelParser Companion = new NormalizedLabelParser();
    public final String text;

    public NormalizedLabel(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
