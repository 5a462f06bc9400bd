/*
 * Single-method interface, so a lambda can implement it.
 */
package app.core;

import android.view.View;

// Receives window insets applied to a view and returns the insets left for its children.
public interface InsetsListener {
    InsetsSnapshot onApplyInsets(View view, InsetsSnapshot insets);
}
