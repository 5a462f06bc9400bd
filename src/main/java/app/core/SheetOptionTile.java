/*
 * Binds a row's text into the tile when the view is a TextView, and keeps the adapter for its
 * subclasses.
 */
package app.core;

import android.view.View;
import android.widget.TextView;

/** A sheet tile showing its row's text. */
public class SheetOptionTile extends BaseViewHolder2 {
    public final ItemClickCallback adapter;

    public SheetOptionTile(ItemClickCallback adapter, View view) {
        super(view);
        this.adapter = adapter;
    }

    @Override
    public void bind(ListItemBase item) {
        // Any other view or item is left as it was, so a reused view keeps its earlier text.
        if (itemView instanceof TextView && item instanceof BaseItem2) {
            ((TextView) itemView).setText(((BaseItem2) item).text);
        }
    }
}
