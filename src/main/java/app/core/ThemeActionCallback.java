/*
 * Gives the theme and wallpaper adapters a shared context and coroutine scope, which subclasses
 * fill in. It also provides bindHolder, which attaches click listeners that look up the item
 * through getItem.
 */
package app.core;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the theme and wallpaper list adapters: gives their view holders the context and scope
 * to work in, and wires clicks on a holder's views to the item bound at its position.
 */
public abstract class ThemeActionCallback extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public kotlinx.coroutines.CoroutineScope scope;

    /** The item shown at position. */
    public abstract Object getItem(int position);

    /** Clicks on view call action with the view and the item the holder shows at that moment. */
    public final void bindHolder(RecyclerView.ViewHolder holder, View view, TwoArgFunction action) {
        view.setOnClickListener(clicked -> {
            // The position is read at click time rather than at bind time, so after items move the
            // listener still reaches the item shown now.
            int position = holder.getAdapterPosition();
            // A holder with no position is being removed or is not laid out yet, and clicks on it
            // are dropped.
            if (position != RecyclerView.NO_POSITION) {
                action.invoke(clicked, getItem(position));
            }
        });
    }
}
