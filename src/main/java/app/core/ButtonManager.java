/*
 * Plays the virtual-key haptic on request; when haptic is false, a press gives no feedback.
 */
package app.core;

import android.view.HapticFeedbackConstants;
import android.view.View;

/** Gives feedback when one of a screen's buttons is pressed. */
public final class ButtonManager {
    public void onClicked(View view, boolean haptic) {
        if (haptic) {
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        }
    }
}
