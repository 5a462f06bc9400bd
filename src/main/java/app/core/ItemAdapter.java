/*
 * Abstract adapter holding the owner and a list of click listeners indexed by adapter position.
 * listenerFor maps a holder's current position to its entry in that list, and the owner is kept so
 * a listener can be handed it.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Base of the launcher's list adapters: the owner that clicks are reported to and the click
 * listener registered for each position.
 */
public abstract class ItemAdapter extends RecyclerView.Adapter<ItemHolder> {
    public final Object owner;
    public Object weatherSettings;
    public final ArrayList<ItemClickListener> clickListeners = new ArrayList<>();

    protected ItemAdapter(Object owner) {
        this.owner = owner;
    }

    /** The listener for the holder's current position, or null when none is registered. */
    public ItemClickListener listenerFor(ItemHolder holder) {
        int position = holder.getAdapterPosition();
        // getAdapterPosition returns NO_POSITION (-1) for a holder no longer in the adapter, and
        // positions past the list's end have no registered listener; both give null.
        return position >= 0 && position < clickListeners.size() ? clickListeners.get(position) : null;
    }
}
