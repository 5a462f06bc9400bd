/*
 * Immutable node whose toString returns the stored text unchanged.
 */
package app.core;

// A format node that always prints the same text.
public final class TextNode {
    public final String text;

    public TextNode(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
