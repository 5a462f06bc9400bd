/*
 * Shows one of four message tiles in a sheet, chosen by the variant fixed at construction. Each
 * bind runs the base tile's bind first, then shows and fills the views it needs. Variant 0 reports
 * missing play services with an action, 1 reports that prices failed to load, and 2 explains a
 * cancelled subscription with an action and an optional price. Any other value shows up to two
 * prices from the owner's current PricePair. Variant 2 also supplies its own appended text and
 * cannot be dismissed or selected.
 */
package app.core;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import dralalio.launcher.R;

import np.NPFog;

public final class SheetMessageTile extends SheetTile {
    /**
     * 0, 1 and 2 select the fixed message tiles; any other value gives the price tile.
     */
    public final int variant;

    public SheetMessageTile(Tag2 tag, OfferStateOwner owner, TileSpec spec, int variant) {
        super(tag, owner, spec);
        this.variant = variant;
    }

    @Override
    public final void bind() {
        switch (this.variant) {
            default: {
                TextView titleView = this.titleView;
                OfferStateOwner successTracker = this.owner;
                TextView actionView = this.actionView;
                super.bind();
                // The pair's value is the main price for actionView and its footer a second price
                // for titleView. A null pair or null entry leaves that view as the base bind set
                // it.
                PricePair successState = successTracker.getValue2();
                OfferPriceOption successPrice = successState != null ? (OfferPriceOption) successState.value : null;
                AccessibilityDelegate2 accessibilityDelegate = this.delegate;
                if (successPrice != null) {
                    actionView.setVisibility(0);
                    DialogMessageFactory.apply(actionView, accessibilityDelegate);
                    actionView.setText(formatPrice(successPrice, null));
                    // The trailing 0 here and 1 below tell the two SheetItemClick handlers apart.
                    actionView.setOnClickListener(new SheetItemClick(this, actionView, successPrice, 0));
                }

                OfferPriceOption previousPrice = successState != null ? (OfferPriceOption) successState.footer : null;
                if (previousPrice != null) {
                    titleView.setVisibility(0);
                    DialogMessageFactory.apply(titleView, accessibilityDelegate);
                    titleView.setText(formatPrice(previousPrice, null));
                    titleView.setOnClickListener(new SheetItemClick(this, titleView, previousPrice, 1));
                }

                return;
            }
            case 1: {
                TextView messageView;

                super.bind();
                messageView = this.messageView;
                messageView.setVisibility(0);
                // Only the message view is shown; the action and title views stay as the base bind
                // left them.
                messageView.setText(R.string.purchase_error_loading_prices);
                return;
            }
            case 2: {
                Context context2 = this.payload;
                TextView titleView2 = this.titleView;
                OfferStateOwner successTracker2 = this.owner;
                TextView messageView2 = this.messageView;
                TextView actionView2 = this.actionView;

                super.bind();
                messageView2.setVisibility(0);
                messageView2.setText(R.string.purchase_sub_cancelled_explanation);
                actionView2.setVisibility(0);
                // The action label is a format string filled with a second string; both resource
                // ids come from NPFog.d.
                Object[] args = new Object[]{context2.getString(NPFog.d(2141457073))};
                String title = context2.getString(NPFog.d(2141458187), args);
                actionView2.setText(title);
                // ClickHandler gets code 9 here and 0 in variant 0, and ClickDispatcher below also
                // gets 9.
                actionView2.setOnClickListener(new ClickHandler(9, this));
                PricePair successState2 = successTracker2.getValue2();
                // Only the pair's footer price is offered here, unlike the default variant, which
                // also uses its value.
                OfferPriceOption successPrice2 = successState2 != null ? (OfferPriceOption) successState2.footer : null;
                if (successPrice2 != null) {
                    titleView2.setVisibility(0);
                    titleView2.setText(formatPrice(successPrice2, null));
                    titleView2.setOnClickListener(new ClickDispatcher(successPrice2, 9, this));
                }
                return;
            }
            case 0: {
                Context context3 = this.payload;
                TextView messageView3 = this.messageView;
                TextView actionView3 = this.actionView;

                super.bind();
                messageView3.setVisibility(0);
                messageView3.setText(R.string.error_no_play_services);
                actionView3.setVisibility(0);
                String action = context3.getString(NPFog.d(2141458113));
                actionView3.setText(action);
                actionView3.setOnClickListener(new ClickHandler(0, this));
                return;
            }
        }
    }

    @Override
    public boolean isDismissible() {
        switch (this.variant) {
            case 2: {
                return false;
            }
            default: {
                return super.isDismissible();
            }
        }
    }

    @Override
    public final boolean isHighlighted() {
        switch (this.variant) {
            case 0: {
                return false;
            }
            case 1: {
                return false;
            }
            case 2: {
                return false;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public void appendText(SpannableStringBuilder sb, TextStyle3 style) {
        switch (this.variant) {
            case 2:
                Context context = this.payload;
                Object[] args = new Object[]{context.getString(NPFog.d(2141457209))};
                String formatted = context.getString(NPFog.d(2141458184), args);
                sb.append(formatted);
                break;
            default:
                super.appendText(sb, style);
                break;
        }
    }

    @Override
    public boolean isSelectable() {
        switch (this.variant) {
            case 2: {
                return false;
            }
            default: {
                return super.isSelectable();
            }
        }
    }
}
