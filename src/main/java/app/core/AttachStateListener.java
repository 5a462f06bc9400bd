/*
 * A one-shot attach listener: on the first attach it unregisters itself and asks for window insets
 * to be applied again. Detaching does nothing.
 */
package app.core;

import android.view.View;

import java.util.WeakHashMap;

public final class AttachStateListener implements View.OnAttachStateChangeListener {

    /**
     * Selects how insets are requested: 0 calls the view directly, and any other value goes
     * through ViewCompat.
     */
    public final int mode;

    public AttachStateListener(int i) {
        this.mode = i;
    }

    private final void onDetachedCleanup(View view) {
    }

    private final void onAttachedCleanup(View view) {
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        switch (this.mode) {
            case 0:
                // Removing itself before requesting insets makes the work run once, so later
                // re-attachments of the same view do not repeat it.
                view.removeOnAttachStateChangeListener(this);
                view.requestApplyInsets();
                return;
            default:
                view.removeOnAttachStateChangeListener(this);
                WeakHashMap map = ViewRegistry.VIEWS;
                // Modes other than 0 request insets through ViewCompat instead of calling the
                // view directly.
                androidx.core.view.ViewCompat.requestApplyInsets(view);
                return;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        switch (this.mode) {
            default:
                return;
        }
    }
}
