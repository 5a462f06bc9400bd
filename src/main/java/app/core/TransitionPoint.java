/*
 * Value type for the next weather change: the time it takes effect, plus the label and icon shown
 * until then. Two points are equal when their time, label and icon resource all match, and the
 * hash mixes the same three fields so that equal points hash alike.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * The next moment the shown weather changes: its time in milliseconds (Long.MAX_VALUE for never),
 * and the temperature label and icon shown until then.
 */
public final class TransitionPoint {
    public final long time;
    public final String label;
    public final int iconRes;

    public TransitionPoint(long time, String label, int iconRes) {
        this.time = time;
        this.label = label;
        this.iconRes = iconRes;
    }

    public Drawable getIcon(Context context) {
        // The drawable is resolved from the resource id on every call; nothing is cached.
        return context.getDrawable(iconRes);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TransitionPoint)) {
            return false;
        }
        TransitionPoint that = (TransitionPoint) other;
        return time == that.time && iconRes == that.iconRes && label.equals(that.label);
    }

    @Override
    public int hashCode() {
        // Example: with time 0, label hash h and icon 5, the hash is (0 * 31 + h) * 31 + 5.
        return (Long.hashCode(time) * 31 + label.hashCode()) * 31 + iconRes;
    }
}
