package app.core;

/** The end icon of a dialog list row; kind picks the icon. */
public final class ListIcon {
    public final int kind;

    public ListIcon(int kind) {
        this.kind = kind;
    }
}
