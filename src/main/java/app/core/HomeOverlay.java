/*
 * Reports whether the activity's root view has an animation in flight.
 */
package app.core;

import android.view.View;
import android.view.animation.Animation;

// The home screen's root view as the layer popups attach to; busy while its animation runs.
public final class HomeOverlay {
    public final dralalio.launcher.ui.HomeActivity activity;

    public HomeOverlay(dralalio.launcher.ui.HomeActivity activity) {
        this.activity = activity;
    }

    public boolean isAnimating() {
        View root = activity.rootView;
        // No root view or no animation counts as idle. An animation counts as running only after
        // it has started and before it has ended.
        Animation animation = root == null ? null : root.getAnimation();
        return animation != null && animation.hasStarted() && !animation.hasEnded();
    }
}
