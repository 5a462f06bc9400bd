/*
 * Single-method interface, so a lambda can serve as a target.
 */
package app.core;

import android.graphics.drawable.Drawable;

// Shows a loaded icon; null clears it.
public interface IconTarget {
    void setIcon(Drawable icon);
}
