/*
 * A ContextThemeWrapper over a base context and one style resource, from which single color
 * attributes are read.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.ContextThemeWrapper;

/**
 * A context themed with the palette style and, on top of it, one of the home screen's color
 * styles; colors are looked up from its theme attributes.
 */
public class IconLookupTable extends ContextThemeWrapper {

    public IconLookupTable(Context base, int themeStyle) {
        super(base, themeStyle);
    }

    /** The color the theme gives the attribute, or 0 if it gives none. */
    public final int resolveColor(int attr) {
        // The TypedArray comes from a shared pool, so the finally block recycles it even when
        // getColor throws.
        TypedArray values = obtainStyledAttributes(new int[]{attr});
        try {
            return values.getColor(0, 0);
        } finally {
            values.recycle();
        }
    }
}
