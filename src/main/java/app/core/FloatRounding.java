/*
 * Stateless static helpers. The rounding pair refuses NaN and returns ints kept within the int
 * range. The package lookups turn a missing package into null and choose the query overload by API
 * level. mapKeyError only builds the exception and leaves throwing it to the caller.
 */
package app.core;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.ImageView;

import java.util.List;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Small static helpers: rounding to int (NaN is refused), package manager look-ups that fall back
 * to empty or null, an image view's drawable and the map-key error of the JSON encoder.
 */
public final class FloatRounding {

    private FloatRounding() {
    }

    /** Rounds half up to the nearest int; NaN is refused. */
    public static int round(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        // Math.round(float) adds 0.5 and floors, so 2.5 gives 3 and -2.5 gives -2. Infinities
        // saturate to Integer.MIN_VALUE or Integer.MAX_VALUE.
        return Math.round(value);
    }

    /** Rounds half up to the nearest int; NaN is refused. */
    public static int round(double value) {
        if (Double.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        // Math.round(double) returns a long, so the result is clamped before the cast. Example:
        // 3.0E10 gives Integer.MAX_VALUE, not a wrapped value.
        return (int) Math.max(Integer.MIN_VALUE, Math.min(Integer.MAX_VALUE, Math.round(value)));
    }

    /** Same as {@link #round(float)}. */
    public static int roundToInt(float value) {
        return round(value);
    }

    /** Same as {@link #round(double)}. */
    public static int roundToInt(double value) {
        return round(value);
    }

    /** The drawable the image view shows, or null. */
    public static Drawable drawableOf(ImageView view) {
        return view.getDrawable();
    }

    /** The installed package's info, or null when the package is not installed. */
    public static PackageInfo getPackageInfo(PackageManager packageManager, String packageName) {
        try {
            // Flags 0 asks for the basic package info without any extra sections.
            return packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * The activities that handle the intent, with no extra flags; {@code mask} is the defaults
     * mask of the call.
     */
    public static List queryActivities(PackageManager packageManager, Intent intent, int mask) {
        // API 33 added the ResolveInfoFlags overload and deprecated the int one, so each API level
        // gets the call it supports. Both calls pass no flags.
        if (Build.VERSION.SDK_INT >= 33) {
            return packageManager.queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(0L));
        }
        return packageManager.queryIntentActivities(intent, 0);
    }

    /** Same as {@link #queryActivities}. */
    public static List resolveActivity(PackageManager packageManager, Intent intent, int mask) {
        return queryActivities(packageManager, intent, mask);
    }

    /** The error for a map whose key descriptor is neither primitive nor enum. */
    public static SerializationException mapKeyError(SerialDescriptor keyDescriptor) {
        // The message gives the key's serial name and kind and tells the caller how to allow
        // structured keys.
        return new SerializationException("Value of type '" + keyDescriptor.getSerialName()
                + "' can't be used in JSON as a key in the map. It should have either primitive or enum kind, but its kind is '"
                + keyDescriptor.getKind() + "'.\nUse 'allowStructuredMapKeys = true' in 'Json {}' builder to convert such maps to [key1, value1, key2, value2,...] arrays.");
    }
}
