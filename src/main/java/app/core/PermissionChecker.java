/*
 * hasPermission only reads the current grant and never prompts. listeners starts empty for each
 * checker; the field is final, but its contents can change.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Answers whether a runtime permission is granted and keeps the listeners that want to hear about
 * permission results.
 */
public final class PermissionChecker extends EventSource3 implements ServiceSource, LockFeature {
    public final Context context;
    public final ListenerCollection listeners = new ListenerCollection();

    public PermissionChecker(Context context) {
        this.context = context;
    }

    public final boolean hasPermission(String permission) {
        // The result is compared with PERMISSION_GRANTED, so any permission not granted gives
        // false.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
