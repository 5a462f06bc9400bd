/*
 * Works out a widget's size limits from its provider info. The declared minimum height serves as
 * the default height, and the resize minimums are used where the provider gives them. Height may
 * grow only for vertically resizable widgets, up to a dimension resource chosen by whether the
 * widget sits in a popup or on home.
 */
package app.core;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;

import dralalio.launcher.R;
import kotlin.ranges.IntRange;

/** Size of a widget in pixels: its default height, its minimum width and its height range. */
public final class WidgetSize {
    public final int height;
    public final int minWidth;
    public final IntRange layout;

    public WidgetSize(int height, int minWidth, IntRange layout) {
        this.height = height;
        this.minWidth = minWidth;
        this.layout = layout;
    }

    /**
     * The size the provider declares; a vertically resizable widget may grow up to its own limit,
     * capped at the home or popup maximum height.
     */
    public static WidgetSize of(AppWidgetProviderInfo info, Context context, boolean popup) {
        int height = info.minHeight;
        // A resize minimum above the default height is clamped to it. For example, minHeight 100
        // with minResizeHeight 150 gives 100, while 60 gives 60.
        int minHeight = info.minResizeHeight > 0 ? Math.min(info.minResizeHeight, height) : height;
        int minWidth = info.minResizeWidth > 0 ? info.minResizeWidth : info.minWidth;
        int maxHeight = height;
        // Without vertical resize, maxHeight stays at the default height, so the range runs from
        // the minimum to the default.
        if ((info.resizeMode & AppWidgetProviderInfo.RESIZE_VERTICAL) != 0) {
            maxHeight = context.getResources().getDimensionPixelSize(popup
                    ? R.dimen.widget_max_resize_height_popup : R.dimen.widget_max_resize_height_home);
            if (info.maxResizeHeight > 0) {
                maxHeight = Math.min(maxHeight, info.maxResizeHeight);
            }
        }
        // For example, minHeight 100, minResizeHeight 60, a home limit of 400 px and
        // maxResizeHeight 300 give 60..300. The max keeps the range from inverting when the cap is
        // below the minimum, so maxResizeHeight 40 gives 60..60.
        return new WidgetSize(height, minWidth, new IntRange(minHeight, Math.max(minHeight, maxHeight)));
    }
}
