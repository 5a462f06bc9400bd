/*
 * Static helpers that forward a View's inset, tint, elevation, z, transition name and
 * nested-scrolling calls to the platform View or to ViewCompat. Dispatching window insets works
 * with a listener that is stored as a view tag under tag_window_insets_animation_callback.
 */
package app.core;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import dralalio.launcher.R;

public abstract class ViewCompatHelper {
    /**
     * Converts to platform insets and lets the view compute its system window insets, filling
     * outLocalInsets with the part the view keeps; the result is wrapped again for this view.
     */
    public static WindowInsetsCompat computeWindowInsets(View view, WindowInsetsCompat insets, Rect outLocalInsets) {
        WindowInsets windowInsets = insets.toWindowInsets();
        if (windowInsets != null) {
            return WindowInsetsCompat.toWindowInsetsCompat(view.computeSystemWindowInsets(windowInsets, outLocalInsets), view);
        }
        // When there is no platform form, the insets come back unchanged and outLocalInsets is
        // emptied, so callers never read stale values left in the Rect.
        outLocalInsets.setEmpty();
        return insets;
    }

    public static ColorStateList getBackgroundTintList(View view) {
        return view.getBackgroundTintList();
    }

    public static PorterDuff.Mode getBackgroundTintMode(View view) {
        return view.getBackgroundTintMode();
    }

    public static float getElevation(View view) {
        return view.getElevation();
    }

    public static WindowInsetsCompat getRootWindowInsetsCompat(View view) {
        // The root view's insets, linked to themselves as root insets and given the root view's
        // bounds; null when the view is detached or they cannot be read.
        return ViewCompat.getRootWindowInsets(view);
    }

    public static String getTransitionName(View view) {
        return view.getTransitionName();
    }

    public static float getTranslationZ(View view) {
        return view.getTranslationZ();
    }

    public static float getZ(View view) {
        return view.getZ();
    }

    public static boolean isNestedScrollingEnabled(View view) {
        return view.isNestedScrollingEnabled();
    }

    public static void setBackgroundTintList(View view, ColorStateList backgroundTint) {
        view.setBackgroundTintList(backgroundTint);
    }

    public static void setBackgroundTintMode(View view, PorterDuff.Mode backgroundTintMode) {
        view.setBackgroundTintMode(backgroundTintMode);
    }

    public static void setElevation(View view, float elevation) {
        view.setElevation(elevation);
    }

    public static void setTranslationZ(View view, float translationZ) {
        view.setTranslationZ(translationZ);
    }

    public static void setWindowInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        // Below API 30 the listener is also kept as a view tag; clearing it restores whatever is
        // stored under the animation callback tag.
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }

    public static void setZ(View view, float z) {
        view.setZ(z);
    }

    public static void stopNestedScroll(View view) {
        view.stopNestedScroll();
    }

    /**
     * Insets reach only a listener stored as a view tag under
     * tag_window_insets_animation_callback; with no such tag nothing happens.
     */
    public static void dispatchApplyWindowInsets(WindowInsets insets, View view) {
        // A tag of another type stored under that id makes this cast throw ClassCastException.
        View.OnApplyWindowInsetsListener onApplyWindowInsetsListener = (View.OnApplyWindowInsetsListener) view.getTag(R.id.tag_window_insets_animation_callback);
        if (onApplyWindowInsetsListener == null) {
            return;
        }
        onApplyWindowInsetsListener.onApplyWindowInsets(view, insets);
    }
}
