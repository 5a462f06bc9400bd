/*
 * Keeps the host activity for subclasses that handle the panel's touches. onHidden is where a
 * subclass reacts once the panel has gone.
 */
package app.core;

import android.view.View;

/**
 * Touch listener of a draggable panel shown in a screen's container; the panel tells it once it
 * has finished hiding.
 */
public abstract class BaseTouchListener implements View.OnTouchListener {
    public final BaseActivity host;

    public BaseTouchListener(BaseActivity host) {
        this.host = host;
    }

    /** Called after the panel's hide animation has had time to finish. */
    public abstract void onHidden();
}
