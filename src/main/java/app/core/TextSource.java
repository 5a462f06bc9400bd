/*
 * Gives access to a source's text as a character sequence, which may be styled.
 */
package app.core;

/** Where a text came from. */
public interface TextSource {
    CharSequence getText();
}
