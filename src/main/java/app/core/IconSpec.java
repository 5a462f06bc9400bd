/*
 * Icon description that is its own icon source. load resolves it synchronously from resources,
 * with no suspension. Pack specs made by parse carry only their key.
 */
package app.core;

import android.content.Context;

/**
 * Describes an icon to show: a drawable resource, its variant and, for icons taken from a
 * pack, the serialized pack key it was parsed from. Loading it yields the resource drawable.
 */
public final class IconSpec implements IconItem, FlipFaceIcon {
    public final int iconRes;
    public final int variant;
    public final String key;

    public IconSpec(int iconRes, int variant, String key) {
        this.iconRes = iconRes;
        this.variant = variant;
        this.key = key;
    }

    /** The spec of the pack icon stored under {@code key}; it has no resource of its own. */
    public static IconSpec parse(String key, ThemeProvider theme) {
        // Resource 0 marks a pack spec, which load turns into null.
        return new IconSpec(0, 1, key);
    }

    @Override
    public FlipFaceIcon getIconSource() {
        return this;
    }

    @Override
    public Object load(Context context, kotlin.coroutines.Continuation completion) {
        // Returns at once instead of suspending; a nonzero id that names no drawable makes
        // getDrawable throw Resources.NotFoundException.
        return iconRes == 0 ? null : context.getDrawable(iconRes);
    }
}
