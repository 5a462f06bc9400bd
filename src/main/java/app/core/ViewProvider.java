/*
 * Contract for an element that reports whether it is visible and expanded and supplies its icon
 * and anchor views.
 */
package app.core;

import android.view.View;

public interface ViewProvider {
    boolean isVisible();
    boolean isExpanded();
    View getIconView();
    View getAnchorView();
}
