/*
 * Only stores two flags that are read through getters; nothing in the class changes them, so
 * compat padding stays off and corner overlap prevention stays on.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A card frame that can reserve room for its shadow and keep content clear of the corners. */
public class RoundedCardView extends FrameLayout {
    private boolean useCompatPadding;
    private boolean preventCornerOverlap = true;

    public RoundedCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean getUseCompatPadding() {
        return useCompatPadding;
    }

    public boolean getPreventCornerOverlap() {
        return preventCornerOverlap;
    }
}
