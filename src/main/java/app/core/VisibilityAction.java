/*
 * Ties the home screen's extended action button to the status held in badgeHolder. The label
 * change is applied while the button is hidden, so it is never seen changing on screen. The button
 * then reappears only if the status read at that moment allows it.
 */
package app.core;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import dralalio.launcher.ui.HomeActivity;

/**
 * Runs once the extended action button has hidden: applies the pending label update, then shows
 * the button again if the current status still calls for it (states 2 and 3).
 */
public final class VisibilityAction extends ExtendedFloatingActionButton.OnChangedCallback {
    public final HomeActivity activity;
    public final BadgeHolder badgeHolder;
    public final Runnable labelUpdate;
    public final ExtendedFloatingActionButton button;

    public VisibilityAction(HomeActivity activity, BadgeHolder badgeHolder, Runnable labelUpdate, ExtendedFloatingActionButton button) {
        this.activity = activity;
        this.badgeHolder = badgeHolder;
        this.labelUpdate = labelUpdate;
        this.button = button;
    }

    @Override
    public void onHidden(ExtendedFloatingActionButton extendedFab) {
        // Because the update runs while the button is hidden, the new label only appears together
        // with the show animation.
        labelUpdate.run();
        HeaderItem status = (HeaderItem) badgeHolder.stateData.getValue();
        // A missing status counts as state 0, which keeps the button hidden.
        int state = status != null ? status.state : 0;
        // For every state other than 2 or 3, the button stays hidden after this callback.
        if (state == 2 || state == 3) {
            button.show();
        }
    }
}
