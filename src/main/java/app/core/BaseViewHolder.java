package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the list view holders: a RecyclerView holder around one item view.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /** A holder created by the given list adapter. */
    public BaseViewHolder(Object adapter, View itemView) {
        super(itemView);
    }

    /** Shows the item; rows without data keep this no-op. */
    public void bind(ListItemBase item) {
    }

    public void bindItem(BaseItem2 item) {
        bind(item);
    }
}
