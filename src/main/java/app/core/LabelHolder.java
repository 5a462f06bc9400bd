/*
 * Keeps a label array next to a list of items that each report their own label; itemAt reads the
 * list by index and throws IndexOutOfBoundsException outside it.
 */
package app.core;

import java.util.List;

/** Debug labels paired with the items they describe. */
public final class LabelHolder {
    public final String[] labels;
    public final List<Item> items;

    public LabelHolder(String[] labels, List<Item> items) {
        this.labels = labels;
        this.items = items;
    }

    public final Item itemAt(int index) {
        return items.get(index);
    }

    /** Something with a display label. */
    public interface Item {
        String label();
    }
}
