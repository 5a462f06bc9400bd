/*
 * Callback that refreshes a view, with animation either allowed or not.
 */
package app.core;

import android.view.View;

// Refreshes a page view; animate says whether the change may be animated.
public interface ViewUpdater {
    void update(View view, boolean animate);
}
