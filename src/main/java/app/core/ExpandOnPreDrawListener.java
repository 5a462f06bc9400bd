/*
 * Runs once, just before the next frame is drawn, and re-applies the behavior's state to the view
 * through the button's expanded flag, but only if the behavior is still in expectedState.
 */
package app.core;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.expandable.ExpandableWidget;
import com.google.android.material.transformation.ExpandableBehavior;

public final class ExpandOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener
{
    public final ExpandableBehavior behavior;
    public final View view;
    public final int expandedState;
    public final ExpandableWidget button;

    public ExpandOnPreDrawListener(final ExpandableBehavior behavior, final View view, final int expandedState, final ExpandableWidget button) {
        this.behavior = behavior;
        this.view = view;
        this.expandedState = expandedState;
        this.button = button;
    }

    public final boolean onPreDraw() {
        final View view = this.view;
        // Removing itself first is what makes this a one-shot listener.
        view.getViewTreeObserver().removeOnPreDrawListener((ViewTreeObserver.OnPreDrawListener)this);
        final ExpandableBehavior behavior = this.behavior;
        // If the state has changed since this listener was added, the update is skipped.
        if (ExpandableBehaviorAccess.state(behavior) == this.expandedState) {
            final ExpandableWidget button = this.button;
            ExpandableBehaviorAccess.changeState(behavior, (View)button, view, button.isExpanded(), false);
        }
        // Returning false cancels the current drawing pass.
        return false;
    }
}
