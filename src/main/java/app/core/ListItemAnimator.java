package app.core;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.ArrayList;

/**
 * Item animator that keeps the holders whose change animations are running, and reports to the
 * list when each one ends and when none are left.
 */
public abstract class ListItemAnimator extends SimpleItemAnimator {
    public final ArrayList runningChanges = new ArrayList();

    /** Tells the list that the change animation of this holder is over. */
    public final void onChangeFinished(RecyclerView.ViewHolder holder) {
        dispatchAnimationFinished(holder);
    }

    /** Reports the end of all animations once nothing is running any more. */
    public final void finishIfIdle() {
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }
}
