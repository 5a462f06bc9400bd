/*
 * Resolves colours against a Context: static helpers read colour resources, theme attributes,
 * float attributes and the dynamic accent colours, while an instance only carries an icon colour
 * type. Several methods are copies under other names, so a change to one does not reach its twins.
 */
package app.core;

import android.content.Context;
import android.util.TypedValue;

/**
 * Colour look-ups from resources and the current theme, plus the icon colour type a resolver
 * instance is made for.
 */
public final class ColorResolver {
    /** The icon colour type this resolver was made for. */
    public final int colorType;

    public ColorResolver(int colorType) {
        this.colorType = colorType;
    }

    /** The colour of a colour resource, for the context's theme. */
    public static int resolveColor(Context context, int colorRes) {
        // Context.getColor applies the context's theme and throws Resources.NotFoundException for
        // an unknown id.
        return context.getColor(colorRes);
    }

    /** Same as {@link #resolveColor(Context, int)}. */
    public static int resolve(Context context, int colorRes) {
        return context.getColor(colorRes);
    }

    /** Same as {@link #resolveColor(Context, int)}. */
    public static int getColor(Context context, int colorRes) {
        return context.getColor(colorRes);
    }

    /**
     * The colour a theme attribute points to. {@code typedValue} receives the attribute; when
     * bit 2 of {@code defaults} is set (or it is null) a fresh one is used. References are always
     * followed. Throws IllegalArgumentException when the theme does not set the attribute.
     */
    public static int resolveColor(Context context, int attr, TypedValue typedValue, int defaults) {
        // Mask value 2 or a null holder gives a fresh TypedValue, leaving any caller's holder
        // untouched; otherwise the caller's holder is overwritten and reused.
        TypedValue value = (defaults & 2) != 0 || typedValue == null ? new TypedValue() : typedValue;
        // resolveRefs true follows attribute and resource references to the final value before
        // anything is read.
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            throw new IllegalArgumentException("Theme attribute "
                    + context.getResources().getResourceName(attr) + " is not set");
        }
        // A non-zero resourceId means the value came from a resource, read through getColor so
        // colour state lists give their default; otherwise data holds the inline ARGB value.
        if (value.resourceId != 0) {
            return context.getColor(value.resourceId);
        }
        return value.data;
    }

    /** Same as {@link #resolveColor(Context, int, TypedValue, int)}. */
    public static int resolveAttr(Context context, int attr, TypedValue typedValue, int defaults) {
        return resolveColor(context, attr, typedValue, defaults);
    }

    /** Same as {@link #resolveColor(Context, int, TypedValue, int)}. */
    public static int resolveThemeColor(Context context, int attr, TypedValue typedValue, int defaults) {
        return resolveColor(context, attr, typedValue, defaults);
    }

    /** Same as {@link #resolveColor(Context, int, TypedValue, int)}. */
    public static int resolveAttrColor(Context context, int attr, TypedValue typedValue, int defaults) {
        return resolveColor(context, attr, typedValue, defaults);
    }

    /**
     * The float value of a theme attribute, such as a text shadow radius; 0 when the theme does
     * not set it.
     */
    public static float resolveFloat(Context context, int attr) {
        TypedValue value = new TypedValue();
        // Unlike resolveColor, an unset attribute gives 0 rather than throwing.
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return 0.0f;
        }
        // getFloat reinterprets data as float bits, so it is meaningful only for a float-typed
        // value.
        return value.getFloat();
    }

    /** A system service; throws IllegalStateException when the device does not offer it. */
    public static Object requireService(Context context, Class<?> serviceClass) {
        // Lookup by class gives null for a service the device lacks; turning that into an
        // exception spares callers a null check.
        Object service = context.getSystemService(serviceClass);
        if (service == null) {
            throw new IllegalStateException("The service " + serviceClass.getSimpleName()
                    + " could not be retrieved.");
        }
        return service;
    }

    /** The system's dynamic (Material You) primary accent colour; API 31 and later. */
    public static int getPrimary(Context context) {
        return context.getColor(android.R.color.system_accent1_500);
    }

    /** The system's dynamic (Material You) secondary accent colour; API 31 and later. */
    public static int getSecondary(Context context) {
        return context.getColor(android.R.color.system_accent2_500);
    }

    /** The system's dynamic (Material You) tertiary accent colour; API 31 and later. */
    public static int getTertiary(Context context) {
        return context.getColor(android.R.color.system_accent3_500);
    }
}
