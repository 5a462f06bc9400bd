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

    /** Decides whether a selected entry is also opened; none means never. */
    public ClickFilter clickFilter;

    public abstract void select(SelectableEntry entry);

    public abstract void open(SelectableEntry entry);
}
