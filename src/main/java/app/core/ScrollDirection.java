/*
 * Static helpers for swipe direction and timing.
 */
package app.core;

import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

/**
 * Horizontal direction helpers for swipe gestures.
 */
public final class ScrollDirection {
    /** True when the default locale lays text out right to left, so swipes are mirrored. */
    public static final boolean reversed =
            TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;

    private ScrollDirection() {
    }

    /** Whether time lies less than window milliseconds before now. */
    public static boolean isRecent(long time, long window, long now) {
        // Compares elapsed time strictly: with time 1000 and window 500, now 1499 gives true but
        // now 1500 gives false.
        return now - time < window;
    }
}
