package app.core;

// A divider row in a list, with optional text.
public final class ListDivider {
    public final CharSequence text;

    public ListDivider(CharSequence text) {
        this.text = text;
    }
}
