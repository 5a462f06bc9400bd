/*
 * Static helpers that read whether power-save mode is on from a PowerManager and turn a Locale
 * into an IETF BCP 47 language tag string.
 */
package app.core;

import android.os.PowerManager;

import java.util.Locale;

public abstract class DeviceUtils {
    public static boolean isPowerSaveEnabled(PowerManager powerManager) {
        return powerManager.isPowerSaveMode();
    }

    public static String getLanguageTag(Locale locale) {
        return locale.toLanguageTag();
    }
}
