/*
 * RecyclerView holder that keeps the arrow view, given by its creator, next to the row view passed
 * to the superclass.
 */
package app.core;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/** Row of an expandable item, with the arrow turned on expand. */
public class ExpandableViewHolder extends RecyclerView.ViewHolder {
    public final View arrowView;

    public ExpandableViewHolder(View itemView, View arrowView) {
        super(itemView);
        this.arrowView = arrowView;
    }
}
