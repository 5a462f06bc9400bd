/*
 * Static helpers that return the primary, secondary and tertiary system accent colors at tone 500
 * as ARGB ints, read from the context's resources on every call.
 */
package app.core;

import android.content.Context;

/** The platform's dynamic accent colors (Android 12 and up), read at their middle tone. */
public final class SystemAccents {
    private SystemAccents() {
    }

    /**
     * These framework color resources exist only from API 31, so callers must check the API level
     * before calling.
     */
    public static int accent1(Context context) {
        return context.getColor(android.R.color.system_accent1_500);
    }

    public static int accent2(Context context) {
        return context.getColor(android.R.color.system_accent2_500);
    }

    public static int accent3(Context context) {
        return context.getColor(android.R.color.system_accent3_500);
    }
}
