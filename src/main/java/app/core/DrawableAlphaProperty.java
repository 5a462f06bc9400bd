/*
 * Exposes a Drawable's alpha as an Integer-typed Property through one shared instance built when
 * the class loads, so code that works with Property objects can read and write it.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.util.Property;

import java.util.WeakHashMap;

public final class DrawableAlphaProperty extends Property {
    public static final DrawableAlphaProperty DRAWABLE_ALPHA;

    static {
        DrawableAlphaProperty drawableAlphaProperty = new DrawableAlphaProperty(Integer.class, "drawableAlphaCompat");
        new WeakHashMap();
        DRAWABLE_ALPHA = drawableAlphaProperty;
    }

    @Override
    public final Object get(Object obj) {
        // Boxes getAlpha so callers get an Integer that matches the declared property type.
        return Integer.valueOf(((Drawable) obj).getAlpha());
    }

    @Override
    public final void set(Object obj, Object obj2) {
        Integer num = (Integer) obj2;
        Drawable drawable = (Drawable) obj;
        // Unboxing throws NullPointerException if a null value is passed in.
        drawable.setAlpha(num.intValue());
    }

    public DrawableAlphaProperty(Class cls, String str) {
        super(cls, str);
    }
}
