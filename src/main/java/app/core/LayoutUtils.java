/*
 * isRtl reads the view's own layout direction, not the default locale that LayoutMirroring uses.
 */
package app.core;

import android.view.View;

// Layout direction helpers.
public final class LayoutUtils {
    public static boolean isRtl(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
