/*
 * Holds a divider view and keeps its view type; bind does nothing because the row has nothing to
 * show.
 */
package app.core;

import android.view.View;

/** A divider line between sheet tiles; it shows no data. */
public final class SheetDividerTile extends BaseViewHolder2 {
    public SheetDividerTile(View view, int viewType) {
        super(view);
        this.viewType = viewType;
    }

    @Override
    public void bind(ListItemBase item) {
    }
}
