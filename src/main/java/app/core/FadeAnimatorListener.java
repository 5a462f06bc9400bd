/*
 * Listens to a RecyclerView item's ViewPropertyAnimator and reports the item's end to its
 * AnimationOwner. The constructor chosen sets the mode: passing the view before the animator gives
 * mode 1, and the reverse order gives mode 0. When the animation ends, both modes detach the
 * listener, call finishItem, remove the item from one of the owner's lists, and then call
 * checkIdle. Mode 0 resets alpha when the animation ends and uses pendingItems; mode 1 resets
 * alpha only when cancelled and uses runningItems.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

public final class FadeAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Fixed by the constructor and never changed; each callback switches on it.
     */
    public final int mode;
    public final AnimationOwner owner;
    public final RecyclerView.ViewHolder item;
    public final View view;
    public final ViewPropertyAnimator animator;

    public FadeAnimatorListener(AnimationOwner owner, RecyclerView.ViewHolder item, View view, ViewPropertyAnimator animator) {
        this.mode = 1;
        this.owner = owner;
        this.item = item;
        this.view = view;
        this.animator = animator;
    }

    public FadeAnimatorListener(AnimationOwner owner, RecyclerView.ViewHolder item, ViewPropertyAnimator animator, View view) {
        this.mode = 0;
        this.owner = owner;
        this.item = item;
        this.animator = animator;
        this.view = view;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        switch (mode) {
            case 1:
                // A cancelled mode-1 fade leaves the view fully opaque; the end callback that
                // follows still does the bookkeeping.
                this.view.setAlpha(1.0F);
                break;
            default:
                super.onAnimationCancel(animation);
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        AnimationOwner owner;
        RecyclerView.ViewHolder item;
        switch (mode) {
            case 0:
                // Detaching first keeps this listener from firing again if the shared animator is
                // reused for a later animation.
                this.animator.setListener(null);
                this.view.setAlpha(1.0F);

                owner = this.owner;
                item = this.item;
                // The owner is told the item finished before it leaves the list, so checkIdle sees
                // the list without this item.
                owner.finishItem(item);
                owner.pendingItems.remove(item);
                owner.checkIdle();
                break;
            default:
                this.animator.setListener(null);

                owner = this.owner;
                item = this.item;
                owner.finishItem(item);
                owner.runningItems.remove(item);
                owner.checkIdle();
                break;
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        // nothing to do when the animation starts
    }
}
