/*
 * sdkInt is read once, when the class loads; the private constructor blocks instances.
 */
package app.core;

import android.os.Build;

// The running platform level.
public final class Platform {
    public static final int sdkInt = Build.VERSION.SDK_INT;

    private Platform() {
    }
}
