/*
 * Pairs a sheet button's label resource with its tap handler, which PurchaseButtonClick invokes
 * with the sheet and the tapped view.
 */
package app.core;

/**
 * A button of a purchase sheet: its label and what a tap does, called with the sheet and the
 * tapped view.
 */
public final class PurchaseAction {
    public final int textResId;
    public final TwoArgFunction onClick;

    public PurchaseAction(int textResId, TwoArgFunction onClick) {
        this.textResId = textResId;
        this.onClick = onClick;
    }
}
