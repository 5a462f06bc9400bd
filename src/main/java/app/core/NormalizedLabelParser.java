/*
 * parse does no folding; it wraps the text exactly as given.
 */
package app.core;

// Reads a stored normalized label back.
public final class NormalizedLabelParser {
    public static NormalizedLabel parse(String text) {
        return new NormalizedLabel(text);
    }
}
