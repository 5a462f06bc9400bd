/*
 * getString maps a shape number to SVG path data. Shapes 2 to 4 are fixed strings in this class,
 * and any other number throws. Shape 1 asks the platform's own resources for config_icon_mask on
 * every call. The constructor keeps none of its arguments.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

/**
 * The SVG path data (in a 100 by 100 box) of each icon shape number: 1 is the system's own icon
 * mask, 2 a circle, 3 a squircle and 4 a rounded rectangle.
 */
public final class StringSource implements ShapeProvider {
    public static final String CIRCLE = "M50,0 A50,50 0 1,1 50,100 A50,50 0 1,1 50,0 Z";
    public static final String SQUIRCLE = "M50,0 C10,0 0,10 0,50 0,90 10,100 50,100 90,100 100,90 100,50 100,10 90,0 50,0 Z";
    /**
     * Straight edges run from 12 to 88 on each side, with cubic curves that make corners of radius
     * 12.
     */
    public static final String ROUNDED_RECTANGLE = "M12,0 L88,0 C94.6,0 100,5.4 100,12 L100,88 C100,94.6 94.6,100 88,100 L12,100 C5.4,100 0,94.6 0,88 L0,12 C0,5.4 5.4,0 12,0 Z";

    public StringSource(Context context, SharedPreferences preferences) {
    }

    /** The path data of the shape; the system mask falls back to the squircle when unset. */
    public final String getString(int shape) {
        switch (shape) {
            case 1: {
                Resources system = Resources.getSystem();
                // getIdentifier returns 0 when no such resource exists, which sends shape 1 to the
                // squircle.
                int id = system.getIdentifier("config_icon_mask", "string", "android");
                return id != 0 ? system.getString(id) : SQUIRCLE;
            }
            case 2:
                return CIRCLE;
            case 3:
                return SQUIRCLE;
            case 4:
                return ROUNDED_RECTANGLE;
            default:
                // Numbers outside 1 to 4, including 0, throw rather than fall back.
                throw new IllegalArgumentException("Unknown icon shape " + shape);
        }
    }
}
