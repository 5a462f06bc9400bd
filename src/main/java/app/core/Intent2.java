/*
 * Click handler that walks from the clicked row to its RecyclerView, asks the adapter for the
 * row's item and runs that item's callback with the clicked view.
 */
package app.core;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/** Click on a collection card (kind 9) or menu tile (kind 8): runs the row's callback. */
public final class Intent2 implements TwoArgFunction {
    public final int kind;

    public Intent2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object view, Object holder) {
        BaseViewHolder row = (BaseViewHolder) holder;
        Object list = row.itemView.getParent();
        // Each step falls back to null, so a detached row, another adapter type or an item without
        // a callback does nothing; the result is always Unit.
        Object adapter = list instanceof RecyclerView ? ((RecyclerView) list).getAdapter() : null;
        Object item = adapter instanceof ItemClickCallback ? ((ItemClickCallback) adapter).itemAt(row) : null;
        if (item instanceof MenuItem2 && ((MenuItem2) item).callback != null) {
            ((MenuItem2) item).callback.apply((View) view);
        }
        return kotlin.Unit.INSTANCE;
    }
}
