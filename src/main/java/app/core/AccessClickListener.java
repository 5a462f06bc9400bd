/*
 * Handles clicks on the access-denied screen according to the mode it was created with. The
 * activity it holds supplies both the context that opens settings and the access controller.
 */
package app.core;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import dralalio.launcher.access.AccessController;
import dralalio.launcher.ui.AccessDeniedActivity;

// Refresh button of the access-denied screen: mode 0 opens account settings to sign in, mode 1 re-checks access.
public final class AccessClickListener implements View.OnClickListener {
    private final AccessDeniedActivity activity;
    private final int mode;

    public AccessClickListener(AccessDeniedActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // Any mode other than 0 re-checks access, not only 1.
        if (mode == 0) {
            activity.startActivity(new Intent(Settings.ACTION_SYNC_SETTINGS));
            return;
        }
        ((AccessController) ((kotlin.Lazy) activity.dependencies).getValue()).refreshAccess();
    }
}
