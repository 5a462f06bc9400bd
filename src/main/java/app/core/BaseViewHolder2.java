package app.core;

import android.view.View;

/**
 * A list view holder that binds one ListItemBase into its views.
 */
public abstract class BaseViewHolder2 extends BaseViewHolder {

    public BaseViewHolder2(View itemView) {
        super(itemView);
    }

    /** Shows the given item in this holder's views. */
    public abstract void bind(ListItemBase item);
}
