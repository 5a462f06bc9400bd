package app.core;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import dralalio.launcher.R;

/**
 * Static wrappers over View methods, plus helpers for window insets.
 */
public abstract class ViewCompatHelper {
    /**
     * Without platform insets, outLocalInsets is cleared and the input is returned unchanged.
     */
    public static InsetsCompat computeWindowInsets(View view, InsetsCompat insets, Rect outLocalInsets) {
        WindowInsets windowInsets = insets.unwrap();
        if (windowInsets != null) {
            return InsetsCompat.wrap(view, view.computeSystemWindowInsets(windowInsets, outLocalInsets));
        }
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

    public static InsetsCompat getRootWindowInsetsCompat(View view) {
        // Reads stable and content insets from the root view's attach info by reflection. Returns
        // null when reflection is unavailable, the view is detached, any field is null, or access
        // fails.
        if (AttachInfoReflection.available && view.isAttachedToWindow()) {
            try {
                View rootView = view.getRootView();
                Object attachInfo = AttachInfoReflection.attachInfoField.get(rootView);
                if (attachInfo != null) {
                    Rect stableInsets = (Rect) AttachInfoReflection.stableInsetsField.get(attachInfo);
                    Rect contentInsets = (Rect) AttachInfoReflection.contentInsetsField.get(attachInfo);
                    if (stableInsets != null && contentInsets != null) {
                        InsetsBuilder builder;
                        int sdk = Build.VERSION.SDK_INT;
                        // The builder type follows the API level: 30 and above, 29, or older.
                        if (sdk >= 30) {
                            builder = new InsetsBuilderApi30();
                        } else if (sdk >= 29) {
                            builder = new InsetsBuilderApi29();
                        } else {
                            builder = new InsetsBuilderLegacy();
                        }
                        builder.setStableInsets(PaddingSpec.of(stableInsets.left, stableInsets.top, stableInsets.right, stableInsets.bottom));
                        builder.setSystemWindowInsets(PaddingSpec.of(contentInsets.left, contentInsets.top, contentInsets.right, contentInsets.bottom));
                        InsetsCompat result = builder.build();
                        InsetsImpl impl = result.impl;
                        // Before returning, the result is linked to itself as root insets and
                        // given the root view's bounds.
                        impl.setRootWindowInsets(result);
                        impl.copyRootViewBounds(view.getRootView());
                        return result;
                    }
                }
            } catch (IllegalAccessException e) {
                // An access failure falls through to the null return.
                e.getMessage();
            }
        }
        return null;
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

    public static void setWindowInsetsListener(View view, InsetsListener listener) {
        // Below API 30 the listener is also kept as a view tag.
        if (Build.VERSION.SDK_INT < 30) {
            view.setTag(R.id.tag_on_apply_window_listener, listener);
        }
        if (listener == null) {
            // Clearing the listener restores whatever is stored under the animation callback tag,
            // which may be null.
            view.setOnApplyWindowInsetsListener((View.OnApplyWindowInsetsListener) view.getTag(R.id.tag_window_insets_animation_callback));
        } else {
            view.setOnApplyWindowInsetsListener(new InsetsListenerAdapter(view, listener));
        }
    }

    public static void setZ(View view, float z) {
        view.setZ(z);
    }

    public static void stopNestedScroll(View view) {
        view.stopNestedScroll();
    }

    /**
     * Does nothing when no listener is stored under the animation callback tag.
     */
    public static void dispatchApplyWindowInsets(WindowInsets insets, View view) {
        View.OnApplyWindowInsetsListener onApplyWindowInsetsListener = (View.OnApplyWindowInsetsListener) view.getTag(R.id.tag_window_insets_animation_callback);
        if (onApplyWindowInsetsListener == null) {
            return;
        }
        onApplyWindowInsetsListener.onApplyWindowInsets(view, insets);
    }
}
