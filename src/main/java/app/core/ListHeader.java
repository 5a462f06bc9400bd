package app.core;

/** A header row of a list section. */
public class ListHeader {
    public final CharSequence title;

    public ListHeader(CharSequence title) {
        this.title = title;
    }
}
