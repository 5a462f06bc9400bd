/*
 * Makes bind abstract, so every subclass must show its item. Also provides a helper that wires a
 * view's clicks to an action.
 */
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

    // Tint of rows that set no color of their own.
    public int viewType;

    public void recycle() {
    }

    // Runs the action with the clicked view and the holder.
    public void bindClickListener(BaseViewHolder2 holder, View view, ActionDispatcher2 action) {
        // The lambda captures holder, so each click passes the clicked view and this same holder
        // to the action.
        view.setOnClickListener(v -> action.invoke(v, holder));
    }
}
