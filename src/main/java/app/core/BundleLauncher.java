package app.core;

import android.view.View;

/**
 * What a tap on the home screen's floating buttons opens.
 */
public interface BundleLauncher {

    /** Opens it from the tapped button. */
    void showFrom(View anchor);
}
