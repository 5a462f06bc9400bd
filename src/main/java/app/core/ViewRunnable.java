/*
 * Runnable that asks the InputMethodManager to show the software keyboard for its view.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Posted to a focused view to show the software keyboard for it.
 */
public final class ViewRunnable implements Runnable {
    public final View view;
    public final int kind;

    public ViewRunnable(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The manager is looked up from the view's context on each run, so the runnable holds no
        // reference to it.
        InputMethodManager inputMethodManager = (InputMethodManager) this.view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null, in which case the run does nothing.
        if (inputMethodManager != null) {
            // Flag value 0 asks for an explicit show; the request only takes effect while the view
            // can hold input focus.
            inputMethodManager.showSoftInput(this.view, 0);
        }
    }
}
