/*
 * Mutable position and length with a fixed type tag. updateFrom fills both from a RecyclerView
 * holder's item view. getFlags maps a few specific length values to flag constants, and toString
 * lists the fields only for type 0.
 */
package app.core;

import android.view.View;

public final class ViewRange {
    public static final ViewRange EMPTY = new ViewRange(0, 0, 0);

    public final int type;
    public int position;
    public int length;

    /**
     * This constructor leaves position and length at 0.
     */
    public ViewRange(int i) {
        this.type = i;
    }

    public ViewRange(final int position, final int length, final int type) {

        this.type = type;
        this.position = position;
        this.length = length;
    }

    public int getFlags() {
        // Only lengths 2, 5, 22, 23, 29 and 42 yield flags; any other length, including the 0 of
        // EMPTY, gives 0.
        switch (this.length) {
            case 2:
                return 10;
            case 5:
                return 11;
            case 22:
                return 1073741824;
            case 23:
                return 15;
            case 29:
                return 12;
            case 42:
                return 16;
            default:
                return 0;
        }
    }

    public void updateFrom(androidx.recyclerview.widget.RecyclerView.ViewHolder holder) {
        final View itemView = holder.itemView;
        // Position takes the item view's left edge and length its top edge, both in the parent's
        // coordinates.
        this.position = itemView.getLeft();
        this.length = itemView.getTop();
        itemView.getRight();
        itemView.getBottom();
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 0:
                // Type 0 prints, say, ViewRange[position = 4, length = 7]; other types fall back
                // to Object's class-and-hash form.
                return ViewRange.class.getSimpleName() + "[" + "position = " + this.position + ", " + "length = " + this.length + "]";
            default:
                return super.toString();
        }
    }
}
