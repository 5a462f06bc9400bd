/*
 * Only holds data: a view, its interpolator, transition name, listener, window id and animator.
 */
package app.core;

import android.animation.Animator;
import android.view.View;
import android.view.WindowId;

public final class ViewAnimationState {
    public View view;
    public ViewInterpolator interpolator;
    public String transitionName;
    public ItemInfo listener;
    public WindowId windowId;
    public Animator animator;
}
