/*
 * Counts, view types and items are all read straight from listDiffer.items, so the adapter stays
 * consistent only while that list is the one the RecyclerView was last told about. View holders
 * come from HomeTileFactory, which receives this adapter as both its host and its tile listener.
 * Click handlers look the item up again by the holder's current position at click time instead of
 * capturing the bound item, so they follow moved items without a rebind.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Joins a screen list's items, held by the list differ, to the feedback service that the list's
 * item views use for haptics and visibility effects: the list's adapter, drawing each item in the
 * home tile of its view type and handing the tile's clicks to the item.
 */
public final class AdapterBridge extends RecyclerView.Adapter<ItemRecord> implements HostContext2, TileListener {
    public final ListDiffer listDiffer;
    public final AccessibilityDelegate2 visibilityHost;

    public AdapterBridge(ListDiffer listDiffer, AccessibilityDelegate2 visibilityHost) {
        this.listDiffer = listDiffer;
        this.visibilityHost = visibilityHost;
    }

    /**
     * Every entry must be an ActionView; anything else fails with a ClassCastException.
     */
    private ActionView item(int position) {
        return (ActionView) listDiffer.items.get(position);
    }

    @Override
    public int getItemCount() {
        return listDiffer.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return item(position).viewType;
    }

    @Override
    public ItemRecord onCreateViewHolder(ViewGroup parent, int viewType) {
        return HomeTileFactory.create(this, parent, viewType, this);
    }

    @Override
    public void onBindViewHolder(ItemRecord holder, int position) {
        holder.itemView.setOnClickListener(view -> {
            // NO_POSITION means the holder was removed, or the data changed and no layout has run
            // since; the click is then dropped.
            int p = holder.getAdapterPosition();
            if (p != RecyclerView.NO_POSITION) item(p).onClick(listDiffer.scopeHolder, holder, view);
        });
        holder.itemView.setOnLongClickListener(view -> {
            int p = holder.getAdapterPosition();
            // A dropped long click returns false, so the view does not consume it.
            return p != RecyclerView.NO_POSITION && item(p).onLongClick(listDiffer.scopeHolder, holder, view);
        });
        // Media tiles get the item and scope before the generic bind below.
        if (holder instanceof MediaViewHolder) {
            ((MediaViewHolder) holder).bindItem(item(position), listDiffer.scopeHolder);
        }
        item(position).bind(holder);
    }

    /** A view that lives in owner's lifecycle leaves its parent when that lifecycle ends. */
    @Override
    public void bindView(LifecycleOwner owner, View view) {
        // The observer stays registered until the lifecycle ends; only ON_DESTROY acts, and a view
        // with no ViewGroup parent is left alone.
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY && view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        });
    }
}
