/*
 * Collects strings in one builder. readUtf8 returns everything written so far and then empties the
 * buffer, so each piece of text is read only once.
 */
package app.core;

/** Growable text buffer. */
public final class TextBuffer {
    public final StringBuilder text = new StringBuilder();

    /**
     * Returns this so that several writes can be chained.
     */
    public TextBuffer writeUtf8(String string) {
        text.append(string);
        return this;
    }

    public String readUtf8() {
        String s = text.toString();
        text.setLength(0);
        return s;
    }
}
