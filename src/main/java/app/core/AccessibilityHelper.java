/*
 * Attaches click feedback to views through a touch listener.
 */
package app.core;

import android.view.MotionEvent;
import android.view.View;

/**
 * Hooks the feedback service up to views.
 */
public final class AccessibilityHelper {
    private AccessibilityHelper() {
    }

    /** Plays the service's click feedback when the view is pressed; the touch is not consumed. */
    public static void setDelegate(View view, AccessibilityDelegate2 delegate) {
        // This replaces any touch listener the view already had.
        view.setOnTouchListener((v, event) -> {
            // Feedback plays only on ACTION_DOWN, once per gesture; the cast fails at the first
            // press when the delegate is not a VisibilityController.
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                ((VisibilityController) delegate).performClickFeedback(v);
            }
            return false;
        });
    }
}
