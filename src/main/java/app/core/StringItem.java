/*
 * Holds the row's text exactly as given; nothing trims or checks it.
 */
package app.core;

/** A list row showing a plain string. */
public final class StringItem implements ListItemBase {
    public final String text;

    public StringItem(String text) {
        this.text = text;
    }
}
