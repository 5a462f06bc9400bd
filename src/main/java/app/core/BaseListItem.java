/*
 * Builds the stable id by packing kind into the high 32 bits and position into the low 32 bits.
 */
package app.core;

/**
 * Home list item placed for an icon item: drawn with the given view type, with a stable id made of
 * its kind and position, so a list update keeps its view while it stays in place.
 */
public abstract class BaseListItem extends ActionView {
    public final int kind;
    public final int position;
    public final AbstractIconItem item;

    public BaseListItem(int viewType, int kind, int position, AbstractIconItem item) {
        // Masking position with 0xffffffffL stops a negative position from filling the high bits
        // with ones. Kind 1 and position 2 give id 4294967298.
        super(viewType, ((long) kind << 32) | (position & 0xffffffffL));
        this.kind = kind;
        this.position = position;
        this.item = item;
    }
}
