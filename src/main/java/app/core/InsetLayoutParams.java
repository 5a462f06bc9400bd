/*
 * Margin layout params plus an insetBottom field that starts at 0 until a caller sets it.
 */
package app.core;

import android.view.ViewGroup;

/** Layout params that also carry the bottom window inset. */
public class InsetLayoutParams extends ViewGroup.MarginLayoutParams {
    public int insetBottom;

    public InsetLayoutParams(int width, int height) {
        super(width, height);
    }
}
