/*
 * Runs a view's own system-window inset computation on a caller-given rectangle and writes the
 * resulting insets back into that same rectangle.
 */
package app.core;

import android.graphics.Insets;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

public abstract class InsetsUtils {
    public static void computeInsets(View view, Rect systemInsets, Rect outsets) {
        WindowInsets targetInsets = new WindowInsets.Builder().setSystemWindowInsets(Insets.of(systemInsets)).build();
        // Per the platform API, outsets is filled with any insets the view consumes locally.
        Insets systemInsetsInsets = view.computeSystemWindowInsets(targetInsets, outsets).getSystemWindowInsets();
        systemInsets.set(systemInsetsInsets.left, systemInsetsInsets.top, systemInsetsInsets.right, systemInsetsInsets.bottom);
    }
}
