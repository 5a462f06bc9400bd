/*
 * Holds a layout cursor: currentPosition and itemDirection, which is the step added per fetched
 * view. findViewForFocus hands out the view at the cursor. When scrapViews is set it searches only
 * that list; otherwise it asks the Recycler and advances the cursor by one step. After a scrap
 * hit, updateCurrentPosition moves the cursor to the nearest remaining scrap view ahead in
 * itemDirection, or to -1 when none is left.
 */
package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class ChildViewFinder {
    public boolean reserved;
    public int itemCount;
    public int itemDirection;
    public int currentPosition;
    public int startOffset;
    public int endOffset;
    public int offset;
    public int scrollDirection;
    public List scrapViews;
    public boolean stackFromEnd;
    public int spanCount;
    public int adapterPosition;

    public final void updateCurrentPosition(View view) {
        int size = this.scrapViews.size();
        View view2 = null;
        int i = Integer.MAX_VALUE;
        for (int i2 = 0; i2 < size; i2++) {
            View view3 = ((RecyclerView.ViewHolder) this.scrapViews.get(i2)).itemView;
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view3.getLayoutParams();
            if (view3 != view && !layoutParams.isItemRemoved()) {
                // This is the distance ahead along itemDirection. For example, with
                // currentPosition 5 and itemDirection -1, a view at 3 gives (3-5)*-1 = 2, while a
                // view at 7 gives -2 and is skipped.
                int position = (layoutParams.getViewLayoutPosition() - this.currentPosition) * this.itemDirection;
                if (position >= 0 && position < i) {
                    // A distance of 0 is an exact match and cannot be beaten, so the scan stops
                    // early.
                    if (position == 0) {
                        view2 = view3;
                        break;
                    }
                    view2 = view3;
                    i = position;
                }
            }
        }
        if (view2 == null) {
            this.currentPosition = -1;
        } else {
            this.currentPosition = ((RecyclerView.LayoutParams) view2.getLayoutParams()).getViewLayoutPosition();
        }
    }


    public final View findViewForFocus(RecyclerView.Recycler recycler) {
        // In scrap mode the cursor is not stepped by itemDirection; it jumps through
        // updateCurrentPosition, which excludes the view just returned. The method returns null
        // when no live scrap view sits at currentPosition.
        if (this.scrapViews != null) {
            int size = this.scrapViews.size();
            for (int i = 0; i < size; i++) {
                View view = ((RecyclerView.ViewHolder) this.scrapViews.get(i)).itemView;
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                if (!layoutParams.isItemRemoved() && this.currentPosition == layoutParams.getViewLayoutPosition()) {
                    updateCurrentPosition(view);
                    return view;
                }
            }
            return null;
        }
        // The Recycler path needs currentPosition to be a valid adapter position.
        View view = recycler.getViewForPosition(this.currentPosition);
        this.currentPosition += this.itemDirection;
        return view;
    }
}
