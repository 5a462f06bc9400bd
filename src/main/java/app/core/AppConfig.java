/*
 * Holds a per-instance enabled flag, fixed at construction, and a static emulator check. The check
 * is computed once, when the class initialises, by matching prefixes and substrings of the build
 * fingerprint, model and product; any single match makes it true.
 */
package app.core;

import android.os.Build;

/** App-wide configuration: whether the notification step is enabled, and whether the app runs on an emulator. */
public final class AppConfig {
    /** Companion handle; reading it makes sure the class and its static checks are loaded. */
    public static final CompanionObject Companion = new CompanionObject();

    /** True when the build fingerprint, model or product names a generic emulator image. */
    public static final boolean isEmulator = Build.FINGERPRINT.startsWith("generic")
            || Build.FINGERPRINT.contains("emulator")
            || Build.MODEL.contains("Emulator")
            || Build.MODEL.contains("Android SDK built for")
            || Build.PRODUCT.contains("sdk");

    public final boolean enabled;

    public AppConfig(boolean enabled) {
        this.enabled = enabled;
    }

    /** Type of {@link #Companion}. */
    public static final class CompanionObject {
    }
}
