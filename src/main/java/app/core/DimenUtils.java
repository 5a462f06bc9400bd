/*
 * Static helpers that read dimension resources and view geometry. They also run a callback once a
 * view is laid out or each time it receives window insets. The pixel lookups all lead to
 * getPixelSize.
 */
package app.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

/**
 * Static helpers for dimension resources and view geometry.
 */
public final class DimenUtils {

    private DimenUtils() {
    }

    /** The dimension in pixels, rounded to the nearest whole pixel and at least 1 when non-zero. */
    public static int getPixelSize(Context context, int resId) {
        return context.getResources().getDimensionPixelSize(resId);
    }

    /**
     * Same value as getPixelSize. toPixels and toPx below are further names for the same lookup.
     */
    public static int getDimensionPixels(Context context, int resId) {
        return getPixelSize(context, resId);
    }

    public static int toPixels(Context context, int resId) {
        return getPixelSize(context, resId);
    }

    public static int toPx(Context context, int resId) {
        return getPixelSize(context, resId);
    }

    /** The dimension in pixels, unrounded. */
    public static float getDimension(Context context, int resId) {
        return context.getResources().getDimension(resId);
    }

    /** The view's bounds in screen coordinates. */
    public static Rect getViewRect(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Example: a view at screen position (10, 20) that is 100 by 50 gives Rect(10, 20, 110,
        // 70).
        return new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }

    /**
     * Runs the action with the view once it is laid out: at once when it already is and no new
     * layout is pending, otherwise after its next layout pass.
     */
    /** Calls the action with the view and its window insets (the last two arguments null) on every insets pass. */
    public static void onLaidOut(View view, final kotlin.jvm.functions.Function4 action) {
        // ViewCompat keeps one insets listener per view, so this replaces any listener set
        // earlier.
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            action.invoke(v, new InsetsCompat(insets), null, null);
            // The insets are returned unchanged, so this listener consumes nothing.
            return insets;
        });
        // Requests an insets pass so the action runs soon, without waiting for the next system
        // change.
        androidx.core.view.ViewCompat.requestApplyInsets(view);
    }

    public static void onLaidOut(View view, final ObjectFunction action) {
        // A laid-out view with a layout still pending would report stale bounds, so it waits for
        // the next pass instead.
        if (view.isLaidOut() && !view.isLayoutRequested()) {
            action.apply(view);
            return;
        }
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The listener removes itself before calling the action, so the action runs once
                // per call of this method.
                v.removeOnLayoutChangeListener(this);
                action.apply(v);
            }
        });
    }
}
