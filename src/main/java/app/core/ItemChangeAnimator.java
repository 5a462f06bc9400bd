/*
 * Extends the default animator with a queue of holders whose removal is held back until
 * runPendingAnimations.
 */
package app.core;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

// Item animator whose queued removals are run with the next batch of pending animations.
public class ItemChangeAnimator extends DefaultItemAnimator {
    public final ArrayList<RecyclerView.ViewHolder> pendingRemovals = new ArrayList<>();

    public void resetAnimation(RecyclerView.ViewHolder holder) {
        endAnimation(holder);
    }

    @Override
    public void runPendingAnimations() {
        // Queued removals are registered with the parent first so they run in the same batch as
        // the other pending animations; clearing afterwards keeps a holder from being animated
        // twice.
        for (RecyclerView.ViewHolder holder : pendingRemovals) {
            super.animateRemove(holder);
        }
        pendingRemovals.clear();
        super.runPendingAnimations();
    }
}
