/*
 * Wraps a WindowInsetsCompat in a Typed view at construction, and both Typed calls forward a type
 * mask to it. getInsetsFor follows current visibility, so hidden bars report zero insets, while
 * getInsetsIgnoringVisibility reports the space they take when shown.
 */
package app.core;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

// Window insets handed to inset callbacks; insets gives typed access by type mask.
public final class InsetsCompat {
    public final Typed insets;

    public InsetsCompat(WindowInsetsCompat windowInsets) {
        this.insets = new Typed(windowInsets);
    }

    public static final class Typed {
        public final WindowInsetsCompat windowInsets;

        Typed(WindowInsetsCompat windowInsets) {
            this.windowInsets = windowInsets;
        }

        public Insets getInsetsFor(int typeMask) {
            return windowInsets.getInsets(typeMask);
        }

        public Insets getInsetsIgnoringVisibility(int typeMask) {
            return windowInsets.getInsetsIgnoringVisibility(typeMask);
        }
    }
}
