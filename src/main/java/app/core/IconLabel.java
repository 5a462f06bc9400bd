/*
 * Immutable value set once by the constructor; neither field is checked, so a null label is kept
 * as well.
 */
package app.core;

import android.graphics.drawable.Drawable;

/**
 * An icon paired with its label, e.g. of a permission group; the icon may be null.
 */
public final class IconLabel {
    public final Drawable icon;
    public final CharSequence label;

    public IconLabel(Drawable icon, CharSequence label) {
        this.icon = icon;
        this.label = label;
    }
}
