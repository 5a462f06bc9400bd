/*
 * Single-method callback; the implementer receives the view that was pressed.
 */
package app.core;

import android.view.View;

/** Told when the first-start dialog's next button is pressed. */
public interface FirstStartCallback {
    void onNextClicked(View view);
}
