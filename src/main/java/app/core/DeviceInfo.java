/*
 * Builds device strings from Build fields and from system properties read through reflection.
 * describeDevice joins maker and model unless the model already starts with the maker. The two ROM
 * getters share systemProperty, which returns the property value or falls back to the platform
 * release.
 */
package app.core;

import android.os.Build;

/** Device facts for feedback and crash reports: the device name and the version of the maker's ROM. */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    /** Manufacturer and model, e.g. "Google Pixel 7"; the model alone when it already names the maker. */
    public static String describeDevice() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Lowercased with Locale.ROOT so the match does not depend on the device language. Maker
        // "Acme" with model "ACME X1" gives "ACME X1"; with model "X1" it gives "Acme X1".
        if (model.toLowerCase(java.util.Locale.ROOT).startsWith(manufacturer.toLowerCase(java.util.Locale.ROOT))) {
            return model;
        }
        return manufacturer + " " + model;
    }

    /** The MIUI version name on Xiaomi devices, or the platform release when it cannot be read. */
    public static String vendorRomVersion() {
        return systemProperty("ro.miui.ui.version.name");
    }

    /** The EMUI version on Huawei devices, or the platform release when it cannot be read. */
    public static String oemRomVersion() {
        return systemProperty("ro.build.version.emui");
    }

    private static String systemProperty(String key) {
        try {
            // SystemProperties is a hidden platform class, so it is reached by reflection; its
            // static get(String) returns the value for the key.
            String value = (String) Class.forName("android.os.SystemProperties")
                    .getDeclaredMethod("get", String.class).invoke(null, key);
            // An unset property comes back empty, which counts as unreadable, the same as null.
            if (value != null && !value.isEmpty()) {
                return value;
            }
        } catch (Exception e) {
            // Any failure, such as a missing class or method, is logged and falls through to the
            // release.
            CoroutineLauncher3.logError(e);
        }
        return Build.VERSION.RELEASE;
    }
}
