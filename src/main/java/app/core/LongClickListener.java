/*
 * Turns View long-clicks into calls to a two-argument handler. On each press it looks up the
 * holder's current adapter position in the adapter's current list and returns the handler's
 * Boolean as the consumed flag.
 */
package app.core;

import android.view.View;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Long-click listener of a list row: looks up the item the holder shows when the press happens and
 * passes the view and that item to the handler, whose Boolean answer says whether it was consumed.
 */
public final class LongClickListener implements View.OnLongClickListener {
    public final RecyclerView.ViewHolder holder;
    public final TwoArgFunction handler;
    /** The row's adapter, a {@link ListAdapter} holding the items. */
    public final Object adapter;
    public final int kind;

    public LongClickListener(RecyclerView.ViewHolder holder, TwoArgFunction handler, Object adapter, int kind) {
        this.holder = holder;
        this.handler = handler;
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View view) {
        // The position is read at press time, not when the row was bound, so moves made since
        // binding are taken into account.
        int position = holder.getAdapterPosition();
        // A row that is being removed or not yet bound has no item to act on.
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        // The cast throws ClassCastException if the adapter is not a ListAdapter, and the position
        // indexes the list the adapter currently holds.
        Object item = ((ListAdapter<?, ?>) adapter).getCurrentList().get(position);
        // Unboxing throws NullPointerException if the handler returns null, and the cast throws
        // ClassCastException for any result that is not a Boolean.
        return (Boolean) handler.invoke(view, item);
    }
}
