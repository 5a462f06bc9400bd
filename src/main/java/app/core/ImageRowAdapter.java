/*
 * Abstract ListAdapter base. Subclasses supply the diff callback, the scope and the icon size are
 * kept for them, and setClickHandler installs listeners that look up a row's item at the moment of
 * the click.
 */
package app.core;

import android.view.View;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

// Base of list adapters whose image rows load in the adapter's scope and share click handling.
public abstract class ImageRowAdapter extends ListAdapter<ListItemBase, RecyclerView.ViewHolder> {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final Object iconSize;

    protected ImageRowAdapter(DiffUtil.ItemCallback<ListItemBase> diff, kotlinx.coroutines.CoroutineScope scope, Object iconSize) {
        super(diff);
        this.scope = scope;
        this.iconSize = iconSize;
    }

    // Clicks pass the view and the item bound at click time to the handler.
    public void setClickHandler(RecyclerView.ViewHolder holder, View view, TwoArgFunction onClick) {
        view.setOnClickListener(v -> {
            // Reading the position at click time means a row moved by a list update reports its
            // current item; NO_POSITION, for a row being removed or not yet laid out, is skipped.
            int position = holder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) onClick.invoke(v, getCurrentList().get(position));
        });
    }
}
