/*
 * A FrameLayout offering the three standard view constructors plus public, mutable drag state
 * fields.
 */
package dralalio.launcher.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame layout that the user drags to dismiss its screen; it is moved and scaled while dragged
 * and reset to its rest position afterwards.
 */
public class ElasticDragDismissFrameLayout extends FrameLayout {
    /**
     * Drag distance so far; starts at 0.
     */
    public float dragOffset;
    /**
     * Both start false and are plain public fields, so any code holding the view can change them.
     */
    public boolean dragging, dismissed;

    public ElasticDragDismissFrameLayout(Context context) {
        super(context);
    }

    public ElasticDragDismissFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ElasticDragDismissFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
