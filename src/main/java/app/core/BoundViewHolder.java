/*
 * Wraps a RecyclerView holder so callers read its adapter position through one method.
 */
package app.core;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/** A list row holder that reports its bound position. */
public class BoundViewHolder extends RecyclerView.ViewHolder {
    public BoundViewHolder(View itemView) {
        super(itemView);
    }

    /** -1 when the holder is not bound. */
    public int adapterPosition() {
        return getAdapterPosition();
    }
}
