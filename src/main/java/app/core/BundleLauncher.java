package app.core;

import android.view.View;

/**
 * Opens the bundle launcher popup from the home screen's floating buttons.
 */
public interface BundleLauncher {

    /** Shows the launcher anchored to the given view. */
    void showFrom(View anchor);
}
