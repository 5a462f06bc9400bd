/*
 * Keeps an array of String labels and an array of LabelHolder.Item values, both fixed at
 * construction; the arrays are stored as given, not copied.
 */
package app.core;

/** Debug labels paired with the items they describe, both as arrays. */
public final class LabelArrayHolder {
    public final String[] labels;
    public final LabelHolder.Item[] items;

    public LabelArrayHolder(String[] labels, LabelHolder.Item[] items) {
        this.labels = labels;
        this.items = items;
    }
}
