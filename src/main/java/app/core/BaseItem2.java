/*
 * Immutable value for one bottom-sheet row. All five values are fixed at construction and read
 * when the row is bound.
 */
package app.core;

/**
 * A row of a bottom sheet's list: its text, whether that text can be selected, its position in
 * the sheet, the layout it is shown with and its view type.
 */
public class BaseItem2 implements ListItemBase {
    public final CharSequence text;
    public final boolean selectable;
    public final int position;
    public final int layoutRes;
    public final int viewType;

    /**
     * position, layoutRes and viewType are stored as given. Nothing here checks them against the
     * list.
     */
    public BaseItem2(CharSequence text, boolean selectable, int position, int layoutRes, int viewType) {
        this.text = text;
        this.selectable = selectable;
        this.position = position;
        this.layoutRes = layoutRes;
        this.viewType = viewType;
    }
}
