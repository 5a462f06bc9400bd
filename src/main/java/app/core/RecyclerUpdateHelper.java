package app.core;

import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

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
     * When both flags are set the update is posted to the next animation frame; otherwise it is
     * marked pending and layout is requested.
     */
    public void requestUpdate() {
        final RecyclerView recyclerViewVal = (RecyclerView)this.target;
        if (recyclerViewVal.ro1unSGuFoiiXjWNcl7YDG0U2aIes && recyclerViewVal.SZKgd4MoaPE8uf6EekWU3) {
            final WeakHashMap tags = ViewCompat.tags;
            recyclerViewVal.postOnAnimation(recyclerViewVal.dg2XanRdTRyyJHcCJ);
            return;
        }
        recyclerViewVal.lJdA2TlEZcc8TTejyuD6L0 = true;
        recyclerViewVal.requestLayout();
    }
}
