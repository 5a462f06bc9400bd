/*
 * Holds the text as given, so a CharSequence keeps any styling spans the caller set.
 */
package app.core;

/** A list row showing one line of text. */
public final class PlainTextItem implements ListItemBase {
    public final CharSequence text;

    public PlainTextItem(CharSequence text) {
        this.text = text;
    }
}
