/*
 * A RecyclerView holder that keeps its host context and a fixed flag, both set once at
 * construction.
 */
package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base view holder of the home tiles. A fixed tile stays where it is and is always eligible as a
 * drop target.
 */
public class ItemRecord extends RecyclerView.ViewHolder {
    public final HostContext2 host;
    public final boolean fixed;

    public ItemRecord(HostContext2 host, View itemView, boolean fixed) {
        super(itemView);
        this.host = host;
        this.fixed = fixed;
    }

    /**
     * final, so subclasses cannot change how fixed is reported.
     */
    public final boolean isFixed() {
        return fixed;
    }
}
