/*
 * Maps a slot number to a colour pair. It blends the theme's start and end colours, read afresh on
 * every call, at a ratio set by the slot's place among size slots. The background is the blend,
 * and the foreground is black or white depending on the blend's luminance. The other three public
 * methods only forward to resolve.
 */
package app.core;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;

import androidx.core.graphics.ColorUtils;

/**
 * A palette of {@code size} colours spread evenly along the theme's accent gradient (primary to
 * tertiary accent on Android 12 and later, else colorPrimary to colorAccent); a slot resolves to
 * its colour with a readable foreground for it.
 */
public final class AppComponent {
    public final int size;

    public AppComponent(int size) {
        this.size = size;
    }

    /** The colour of the given slot; slots beyond the last one clamp to it. */
    public final ColorSpec resolve(Context context, int slot) {
        int start;
        int end;
        if (Build.VERSION.SDK_INT >= 31) {
            start = ColorResolver.getPrimary(context);
            end = ColorResolver.getTertiary(context);
        } else {
            start = ColorResolver.resolveColor(context, android.R.attr.colorPrimary, new TypedValue(), 0);
            end = ColorResolver.resolveColor(context, android.R.attr.colorAccent, new TypedValue(), 0);
        }
        // Negative slots clamp to 0, and a size of 1 or less always gives the start colour, which
        // avoids dividing by zero. For example, with size 5, slot 2 gives 2/4 = 0.5, halfway; slot
        // 7 gives 7/4, which is clamped to 1, the end colour.
        float ratio = this.size <= 1 ? 0.0F : Math.min(1.0F, Math.max(0, slot) / (float) (this.size - 1));
        int background = ColorUtils.blendARGB(start, end, ratio);
        // A relative luminance above 0.5 counts as light and gets black text; otherwise the text
        // is white.
        int foreground = ColorUtils.calculateLuminance(background) > 0.5 ? Color.BLACK : Color.WHITE;
        return new ColorSpec(foreground, background);
    }

    /** Same as {@link #resolve(Context, int)}. */
    public final ColorSpec resolveColor(Context context, int slot) {
        return resolve(context, slot);
    }

    /** Same as {@link #resolve(Context, int)}. */
    public final ColorSpec loadColorSpec(Context context, int slot) {
        return resolve(context, slot);
    }

    /** Same as {@link #resolve(Context, int)}. */
    public final ColorSpec colorsFor(Context context, int slot) {
        return resolve(context, slot);
    }
}
