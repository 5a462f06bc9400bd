/*
 * Immutable bundle of text, start offset, padding flag, font name, line limit and width for one
 * layout; the constructor takes its ints first, in a different order from the fields.
 */
package app.core;

public final class TextLayoutSpec {
    public final String text;
    public final int start;
    public final boolean includePad;
    public final String fontName;
    public final int maxLines;
    public final int width;

    public TextLayoutSpec(int start, int maxLines, int width, String text, String fontName, boolean includePad) {
        this.text = text;
        this.start = start;
        this.includePad = includePad;
        this.fontName = fontName;
        this.maxLines = maxLines;
        this.width = width;
    }
}
