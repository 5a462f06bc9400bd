package app.core;

import android.view.View;

public abstract class ItemViewHolder2 extends BaseViewHolder2 {
    public abstract void onBind(ListItemBase item);

    public ItemViewHolder2(View view) {
        super(view);
    }

    @Override
    public final void bind(ListItemBase item) {
        onBind(item);
    }
}
