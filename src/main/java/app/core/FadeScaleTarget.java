/*
 * One final field, set once at construction. It holds no animation state of its own.
 */
package app.core;

import android.view.View;

/**
 * The view a fade or scale animation drives.
 */
public final class FadeScaleTarget {
    public final View view;

    public FadeScaleTarget(View view) {
        this.view = view;
    }
}
