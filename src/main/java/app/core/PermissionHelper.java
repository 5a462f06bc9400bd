/*
 * Both methods read the current grant through checkSelfPermission. Neither shows a prompt, so a
 * permission not yet granted stays false.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/** Answers whether runtime permissions are granted. */
public final class PermissionHelper {
    public final Context context;

    public PermissionHelper(Context context) {
        this.context = context;
    }

    public boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Whether the permission is held once asked for; without an activity at hand the current grant is the answer. */
    public Object requestPermission(String permission, kotlin.coroutines.Continuation completion) {
        // Returns at once without suspending, so the boxed Boolean is the caller's result.
        return hasPermission(permission);
    }
}
