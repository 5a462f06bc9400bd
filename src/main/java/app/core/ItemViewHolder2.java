package app.core;

import android.view.View;

public abstract class ItemViewHolder2 extends BaseViewHolder2 {
    public abstract void onBind(ListItemBase item);
    /** Bounds a tile helper lays the row out in. */
    public final android.graphics.Rect bounds = new android.graphics.Rect();

    public ItemViewHolder2(View view) {
        super(view);
    }

    @Override
    public final void bind(ListItemBase item) {
        onBind(item);
    }
}
