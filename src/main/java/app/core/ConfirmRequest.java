/*
 * The callback a confirmation sheet invokes with its view after the user confirms.
 */
package app.core;

import android.view.View;

/** The action a confirmation sheet runs once confirmed. */
public interface ConfirmRequest {
    void onConfirmed(View view);
}
