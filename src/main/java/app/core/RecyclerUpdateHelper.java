package app.core;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerUpdateHelper {
    public final int type;
    public final Object target;

    public RecyclerUpdateHelper(final int type, final Object target) {
        this.type = type;
        this.target = target;
    }

    public final void onChanged() {}

    public final void onItemRangeChanged(final int start, final int count) {}

    public void onInvalidated() {}

    /**
     * A fixed-size, attached list lays out on the next animation frame; any other lays out at
     * once.
     */
    public void requestUpdate() {
        final RecyclerView recyclerViewVal = (RecyclerView)this.target;
        // The list's own pending-update state is not public, so the update is a layout pass.
        if (recyclerViewVal.hasFixedSize() && recyclerViewVal.isAttachedToWindow()) {
            recyclerViewVal.postOnAnimation(recyclerViewVal::requestLayout);
            return;
        }
        recyclerViewVal.requestLayout();
    }
}
