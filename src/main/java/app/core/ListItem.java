package app.core;

/**
 * An entry of a launcher list: its stable key and the label shown for it.
 */
public abstract class ListItem {
    public final String key;
    public final CharSequence label;

    protected ListItem(String key, CharSequence label) {
        this.key = key;
        this.label = label;
    }
}
