/*
 * Lets code outside RecyclerView's package drive the internals that item-change animations need:
 * the recycler's scrap list, the child helper, the animation runner and each child's decoration
 * insets. Every method forwards straight to one RecyclerView member and keeps no state of its own,
 * so calls behave exactly as RecyclerView's own calls would.
 */
package androidx.recyclerview.widget;

import android.view.View;

// Reaches RecyclerView's package-private animation hooks for the item-change bridge.
public final class RecyclerViewAccess {
    private RecyclerViewAccess() {
    }

    public static void unscrapView(RecyclerView rv, RecyclerView.ViewHolder holder) {
        rv.mRecycler.unscrapView(holder);
    }

    public static void addAnimatingView(RecyclerView rv, RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        // Read before the unscrap below, because it decides which branch puts the view back on
        // screen.
        boolean alreadyParented = view.getParent() == rv;
        rv.mRecycler.unscrapView(rv.getChildViewHolder(view));
        // A view detached only temporarily is re-attached at the end instead of added again, a
        // view with another parent or none is added, and one already attached is just hidden; the
        // true arguments make the view hidden in every branch.
        if (holder.isTmpDetached()) {
            rv.mChildHelper.attachViewToParent(view, -1, view.getLayoutParams(), true);
        } else if (!alreadyParented) {
            rv.mChildHelper.addView(view, true);
        } else {
            rv.mChildHelper.hide(view);
        }
    }

    public static boolean isRemoved(RecyclerView.ViewHolder holder) {
        return holder.isRemoved();
    }

    public static void postAnimationRunner(RecyclerView rv) {
        rv.postAnimationRunner();
    }

    public static android.graphics.Rect decorInsets(View child) {
        // The cast needs the child to carry RecyclerView.LayoutParams; the Rect returned is the
        // one those params hold, so changing it changes the child's insets.
        return ((RecyclerView.LayoutParams) child.getLayoutParams()).mDecorInsets;
    }
}
