/*
 * Row model holding one subtitle string as given, null included.
 */
package app.core;

/**
 * A subtitle row of a list, shown after a small icon.
 */
public final class SubtitleItem implements ListItemBase {
    public final String text;

    public SubtitleItem(String text) {
        this.text = text;
    }
}
