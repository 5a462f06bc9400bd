/*
 * Touch listener whose answer is fixed by its mode. Mode 0 consumes every touch, so the view's own
 * touch handling never receives it. Any other mode lets touches pass through.
 */
package app.core;

import android.view.MotionEvent;
import android.view.View;

public final class TouchBlocker implements View.OnTouchListener {

    public final int mode;

    public TouchBlocker(
            int i) {
        this.mode = i;
    }

    @Override
    public final boolean onTouch(
            View view,
            MotionEvent event) {
        int i = this.mode;
        switch (i) {
            case 0:
                return true;
            default:
                return false;
        }
    }
}
