/*
 * An abstract dismissible sheet that holds its button manager, its confirm button and the
 * coroutine scope its jobs run in.
 */
package app.core;

import android.view.View;

/** A sheet asking the user to confirm; result holds the chosen button. */
public abstract class ConfirmationSheet implements Dismissible {
    public final Object buttonManager;
    public final View confirmButton;
    public final kotlinx.coroutines.CoroutineScope scope;
    /**
     * Mutable and null until code records the outcome of the chosen button.
     */
    public ActionSetupResult result;

    protected ConfirmationSheet(ButtonManager buttonManager, View confirmButton, kotlinx.coroutines.CoroutineScope scope) {
        this.buttonManager = buttonManager;
        this.confirmButton = confirmButton;
        this.scope = scope;
    }
}
