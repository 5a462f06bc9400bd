/*
 * A sheet row that passes its text, position and layout up to BaseItem2, with false and 0 for the
 * other arguments, and adds the option marker.
 */
package app.core;

/** A row of a sheet; option rows use a layout of their own. */
public class SheetTileItem extends BaseItem2 {
    public final boolean option;

    public SheetTileItem(CharSequence text, int position, int layoutRes, boolean option) {
        super(text, false, position, layoutRes, 0);
        this.option = option;
    }
}
