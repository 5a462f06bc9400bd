/*
 * Carries the tile, view, option and price index of one price. A click hands the tapped view
 * straight to the price label's own listener, which decides what happens.
 */
package app.core;

import android.view.View;

/** Click on a price of a sheet tile; index says which price: 0 the current one, 1 the previous. */
public final class SheetItemClick implements View.OnClickListener {
    public final SheetTile tile;
    public final View view;
    public final OfferPriceOption option;
    public final int index;

    public SheetItemClick(SheetTile tile, View view, OfferPriceOption option, int index) {
        this.tile = tile;
        this.view = view;
        this.option = option;
        this.index = index;
    }

    @Override
    public void onClick(View clicked) {
        option.binding.priceLabel.onClick(clicked);
    }
}
