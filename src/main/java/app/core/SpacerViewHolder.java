/*
 * A view holder whose bind does nothing, so the row's view stays as inflated; it only records the
 * view type it was given.
 */
package app.core;

import android.view.View;

/** A blank gap between list sections; it shows no data. */
public final class SpacerViewHolder extends BaseViewHolder2 {
    public SpacerViewHolder(View view, int viewType) {
        super(view);
        this.viewType = viewType;
    }

    @Override
    public void bind(ListItemBase item) {
    }
}
