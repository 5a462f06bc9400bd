/*
 * Chooses the launcher look from the device manufacturer.
 */
package app.core;

import android.os.Build;

/**
 * Which look the launcher takes on the device it runs on.
 */
public final class ThemeUtils {
    private ThemeUtils() {
    }

    /** True on Daylight devices, which get the plain grey-and-white screens and setup. */
    public static boolean isDaylightTheme() {
        // Calling equalsIgnoreCase on the literal keeps a null manufacturer from throwing, and
        // letter case does not matter.
        return "daylight".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
