/*
 * The three constructors all hand the item view to ItemRecord, and only one passes a host and the
 * fixed flag. bindItem forwards to bind, which does nothing unless a subclass overrides it.
 */
package app.core;

import android.view.View;

/**
 * Base of the list view holders: a RecyclerView holder around one item view; the home tiles that
 * show a plain view are ones too.
 */
public class BaseViewHolder extends ItemRecord {

    public BaseViewHolder(View itemView) {
        super(null, itemView, false);
    }

    public BaseViewHolder(HostContext2 host, View itemView, boolean fixed) {
        super(host, itemView, fixed);
    }

    /** A holder created by the given list adapter. */
    public BaseViewHolder(Object adapter, View itemView) {
        super(null, itemView, false);
    }

    /** Shows the item; rows without data keep this no-op. */
    public void bind(ListItemBase item) {
    }

    public void bindItem(BaseItem2 item) {
        // BaseItem2 is a ListItemBase, so this call reaches a subclass's bind override.
        bind(item);
    }
}
