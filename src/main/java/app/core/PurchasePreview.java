/*
 * Shows or removes a view by a flag; setting visible changes nothing until update runs, and GONE
 * also frees the view's layout space.
 */
package app.core;

import android.view.View;

/** The preview shown on the purchase screen once the buy button is pressed. */
public final class PurchasePreview {
    public final View view;
    public boolean visible;

    public PurchasePreview(View view) {
        this.view = view;
    }

    public void update() {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
