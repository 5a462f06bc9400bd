/*
 * Item animator base whose running state comes from the two holder lists: it counts as running
 * while either list holds an entry. Subclasses must take a holder out of its list before calling
 * checkIdle, or the all-finished signal is never sent.
 */
package app.core;

import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.ArrayList;

/**
 * Item animator that keeps the holders whose fades are pending or running, and reports to the
 * list when each one ends and when none are left.
 */
public abstract class AnimationOwner extends SimpleItemAnimator {
    public final ArrayList pendingItems = new ArrayList();
    public final ArrayList runningItems = new ArrayList();

    /** Tells the list that the animation of this holder is over. */
    public final void finishItem(androidx.recyclerview.widget.RecyclerView.ViewHolder item) {
        dispatchAnimationFinished(item);
    }

    /** Reports the end of all animations once nothing is pending or running any more. */
    public final void checkIdle() {
        // For example, with nothing pending and one holder running, isRunning is true and nothing
        // is dispatched.
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }

    @Override
    public boolean isRunning() {
        return !this.pendingItems.isEmpty() || !this.runningItems.isEmpty();
    }
}
