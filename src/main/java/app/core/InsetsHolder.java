/*
 * One reusable Rect, allocated once; the field is final, so callers change it in place.
 */
package app.core;

import android.graphics.Rect;

// Holds the latest window insets of a view.
public final class InsetsHolder {
    public final Rect insets = new Rect();
}
