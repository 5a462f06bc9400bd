/*
 * Static media helpers: three names for the device SDK level, a shared empty byte buffer, clamping
 * and base-36 field keys.
 */
package app.core;

import android.os.Build;

/**
 * Shared media helpers: the platform SDK level (under the names its readers use), an empty
 * buffer, value clamping and compact field keys.
 */
public abstract class EventCodes {
    /** The device's SDK level. */
    public static final int BASE = Build.VERSION.SDK_INT;
    /** The device's SDK level, as read by parcel and equality code. */
    public static final int code = BASE;
    /** The device's SDK level, as read by request code. */
    public static final int value = BASE;

    /** A shared zero-length buffer. */
    public static final byte[] EMPTY_BUFFER = new byte[0];

    /** {@code value} clamped into [min, max]. */
    public static int constrainValue(int value, int min, int max) {
        // For example constrainValue(12, 0, 10) gives 10 and constrainValue(-3, 0, 10) gives 0; if
        // min exceeds max the result is always min.
        return Math.max(min, Math.min(value, max));
    }

    /** Compact key of a bundle field: its number in base 36. */
    public static String register(int field) {
        // Character.MAX_RADIX is 36, so field 35 becomes "z" and field 36 becomes "10".
        return Integer.toString(field, Character.MAX_RADIX);
    }
}
