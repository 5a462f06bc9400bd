/*
 * Wraps the span object, which may be of any type, that is applied to a tile's appended text.
 */
package app.core;

/** Style of text appended for a tile; a null style leaves the text plain. */
public final class TextStyle3 {
    public final Object span;

    public TextStyle3(Object span) {
        this.span = span;
    }
}
