/*
 * Sets a view's tooltip text by calling View.setTooltipText directly.
 */
package app.core;

import android.view.View;

public abstract class TooltipCompat {
    public static void setTooltipText(View view, CharSequence tooltipText) {
        view.setTooltipText(tooltipText);
    }
}
