/*
 * Gives list holders a public, mutable item field and a shortcut to their adapter position.
 */
package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the holders of list items: a RecyclerView holder around one item's view.
 */
public abstract class ItemHolder extends RecyclerView.ViewHolder {

    /** The item bound to this holder. */
    public AbstractIconItem item;

    public ItemHolder(View itemView) {
        super(itemView);
    }

    /** The bound adapter position, -1 when unbound. */
    public int position() {
        // It is also -1 after the item was removed, or after notifyDataSetChanged ran before the
        // next layout pass, so check it before indexing.
        return getAdapterPosition();
    }
}
