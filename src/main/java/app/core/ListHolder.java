package app.core;

import java.util.List;

// A search source's list of items.
public final class ListHolder {
    public final List<Object> items;

    public ListHolder(List<Object> items) {
        this.items = items;
    }
}
