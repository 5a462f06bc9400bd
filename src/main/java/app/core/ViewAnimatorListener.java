/*
 * Listener that finishes one side of a change animation on a RecyclerView item. When the animation
 * ends, it detaches itself, resets the view's alpha and translation, and reports the holder as
 * finished to the owning ListItemAnimator. Mode 0 uses the record's first holder, and any other
 * mode uses its second. The holder is removed from runningChanges before finishIfIdle is called,
 * so that check runs without it.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ViewAnimatorListener extends AnimatorListenerAdapter {
	
	public final int mode;
	public final ViewPropertyAnimator animator;
	public final View view;
	public final ListItemAnimator owner;
	public final ChangeRecord item;
	
	public ViewAnimatorListener(ListItemAnimator owner, ChangeRecord item, ViewPropertyAnimator animator, View view, int mode) {
		super();
		this.mode = mode;
		this.owner = owner;
		this.item = item;
		this.animator = animator;
		this.view = view;
	}
	@Override
	public final void onAnimationEnd(Animator animator) {
		switch(mode) {
		case 0:
			// The listener is cleared first so a later animation on the same view's animator does
			// not call back into this one.
			this.animator.setListener(null);
			View view = this.view;
			view.setAlpha(1.0F);
			view.setTranslationX(0.0F);
			view.setTranslationY(0.0F);
			ChangeRecord item = this.item;
			androidx.recyclerview.widget.RecyclerView.ViewHolder key = item.firstHolder;
			ListItemAnimator owner = this.owner;
			owner.onChangeFinished(key);
			owner.runningChanges.remove(item.firstHolder);
			owner.finishIfIdle();
			break;
		default:
			this.animator.setListener(null);
			view = this.view;
			view.setAlpha(1.0F);
			view.setTranslationX(0.0F);
			view.setTranslationY(0.0F);
			item = this.item;
			key = item.secondHolder;
			owner = this.owner;
			owner.onChangeFinished(key);
			owner.runningChanges.remove(item.secondHolder);
			owner.finishIfIdle();
			break;
		}
	}
	@Override
	public final void onAnimationStart(Animator animation) {
		switch(mode) {
		case 0:
			androidx.recyclerview.widget.RecyclerView.ViewHolder key = item.firstHolder;
			owner.getClass();
			break;
		default:
			key = item.secondHolder;
			owner.getClass();
			break;
		}
	}
}
