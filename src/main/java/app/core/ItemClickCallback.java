/*
 * Abstract RecyclerView adapter showing a replaceable item list, with each row's layout resource
 * id used as its view type. onCreateViewHolder inflates that layout and passes the view and id to
 * createViewHolder, which subclasses override; the base version throws. Binding hands rows that
 * are ListItemBase to the holder and leaves other rows unbound. The RecyclerView is kept only
 * while attached, to supply a context.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Base of list adapters whose view type is the row layout; holders report clicks to listeners. */
public abstract class ItemClickCallback extends RecyclerView.Adapter<BaseViewHolder> {
    public final Class<?> itemType;
    public final TileSource source;
    /**
     * Starts as an immutable empty list, so counting and binding work before setItems is called.
     */
    public List<?> items = Collections.emptyList();
    private RecyclerView recyclerView;

    protected ItemClickCallback(Class<?> itemType) {
        // Convenience constructor that starts from an empty source list.
        this(itemType, new ArrayList<>());
    }

    protected ItemClickCallback(Class<?> itemType, ArrayList<?> source) {
        this.itemType = itemType;
        this.source = new TileSource(source);
    }

    /** A row that names the layout it is shown with. */
    public interface Typed {
        int layoutId();
    }

    public Context getContext() {
        // Null while the adapter is not attached to a RecyclerView.
        return recyclerView == null ? null : recyclerView.getContext();
    }

    public void setItems(List<?> items) {
        this.items = items;
        // Full refresh: every row is rebound, without item animations or diffing.
        notifyDataSetChanged();
    }

    public Object itemAt(BaseViewHolder holder) {
        int position = holder.getAdapterPosition();
        // NO_POSITION (-1) means the holder is no longer in the adapter, so there is no item;
        // otherwise the position indexes the current list.
        return position == RecyclerView.NO_POSITION ? null : items.get(position);
    }

    /** Runs the listener with the clicked view and the holder. */
    public void attachListener(BaseViewHolder holder, View view, kotlin.jvm.functions.Function2 listener) {
        // Passes the holder itself rather than a position, so the listener can read the holder's
        // position at click time.
        view.setOnClickListener(v -> listener.invoke(v, holder));
    }

    public BaseViewHolder onCreateViewHolder(View view, int layoutId) {
        return createViewHolder(view, layoutId);
    }

    public BaseViewHolder createViewHolder(View view, int layoutId) {
        // Reached whenever a subclass does not handle the given layout id.
        throw new IllegalStateException("No holder for layout " + layoutId);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is a layout id here, so it is inflated directly; attachToRoot false leaves
        // adding the view to the RecyclerView.
        return onCreateViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        Object item = items.get(position);
        if (item instanceof ListItemBase) {
            holder.bind((ListItemBase) item);
        }
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        // Typed rows take precedence over BaseItem2, and rows of neither kind get view type 0.
        if (item instanceof Typed) return ((Typed) item).layoutId();
        return item instanceof BaseItem2 ? ((BaseItem2) item).layoutRes : 0;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Kept so getContext can reach the list's context; cleared on detach so the adapter holds
        // no detached view.
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = null;
    }
}
