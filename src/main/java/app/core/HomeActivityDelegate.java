/*
 * Keeps a final reference to the home activity it acts for.
 */
package app.core;

import dralalio.launcher.ui.HomeActivity;

/** Work done on behalf of the home screen activity. */
public final class HomeActivityDelegate {
    public final HomeActivity activity;

    public HomeActivityDelegate(HomeActivity activity) {
        this.activity = activity;
    }
}
