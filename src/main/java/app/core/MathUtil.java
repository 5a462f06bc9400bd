/*
 * Static forwarders: rounding goes to FloatRounding, and the package look-ups go to the
 * PackageManager, to FloatRounding or to a map the caller supplies.
 */
package app.core;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;
import java.util.Map;

/**
 * Small static helpers: rounding to int and package manager look-ups.
 */
public final class MathUtil {

    private MathUtil() {
    }

    /** Rounds half up to the nearest int; NaN is refused. */
    public static int round(float value) {
        // The result comes entirely from FloatRounding.round.
        return FloatRounding.round(value);
    }

    /**
     * The installed package's application info, with no extra flags; {@code useDefaults} is the
     * defaults flag of the call.
     */
    public static ApplicationInfo getApplicationInfo(PackageManager packageManager, String packageName, boolean useDefaults)
            throws PackageManager.NameNotFoundException {
        // Flags 0 requests the plain ApplicationInfo; a package that isn't installed makes the
        // call throw NameNotFoundException.
        return packageManager.getApplicationInfo(packageName, 0);
    }

    /** The activities that handle the intent, with no extra flags. */
    public static List queryIntentActivities(PackageManager packageManager, Intent intent, int mask) {
        // mask goes to FloatRounding.queryActivities unchanged.
        return FloatRounding.queryActivities(packageManager, intent, mask);
    }

    /** The package info stored for the package name, or null. */
    public static PackageInfo lookupPackageInfo(Map packageInfos, String packageName) {
        // A missing name gives null from Map.get; a value that is not a PackageInfo fails the cast
        // with ClassCastException.
        return (PackageInfo) packageInfos.get(packageName);
    }
}
