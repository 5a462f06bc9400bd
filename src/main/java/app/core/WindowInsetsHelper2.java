/*
 * Static forwarders to a View's own window-insets methods for dispatch, request and apply. Each
 * passes its arguments straight through and returns whatever the View returns.
 */
package app.core;

import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsHelper2 {

    public static WindowInsets dispatchInsets(View thisRef, WindowInsets windowInsets) {
        return thisRef.dispatchApplyWindowInsets(windowInsets);
    }

    public static void requestInsets(View thisRef) {
        thisRef.requestApplyInsets();
    }

    public static WindowInsets onApplyInsets(View thisRef, WindowInsets insets) {
        return thisRef.onApplyWindowInsets(insets);
    }
}
