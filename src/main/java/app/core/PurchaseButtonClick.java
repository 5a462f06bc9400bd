/*
 * Forwards a tap on a sheet button to its PurchaseAction, passing the sheet it was built with and
 * the view the platform reports as tapped.
 */
package app.core;

import android.view.View;

/**
 * Click listener of a purchase sheet button: runs the button's action with the sheet and the
 * tapped view.
 */
public final class PurchaseButtonClick implements View.OnClickListener {
    public final SimplePurchaseSheet sheet;
    public final PurchaseAction action;

    public PurchaseButtonClick(SimplePurchaseSheet sheet, PurchaseAction action) {
        this.sheet = sheet;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        action.onClick.invoke(sheet, view);
    }
}
