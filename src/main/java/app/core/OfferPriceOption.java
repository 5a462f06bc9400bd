/*
 * Pairs an option's label and price text with a binding whose click listener handles taps on the
 * price.
 */
package app.core;

import android.view.View;

/** A price offered for a plan: its label and the binding whose price label takes clicks. */
public final class OfferPriceOption {
    /**
     * The line of text shown for the option.
     */
    public final CharSequence label;
    public final CharSequence price;
    /**
     * Carries the click handling separately from the text.
     */
    public final Binding binding;

    public OfferPriceOption(CharSequence label, CharSequence price, Binding binding) {
        this.label = label;
        this.price = price;
        this.binding = binding;
    }

    /** Where the option is shown. */
    public static final class Binding {
        /**
         * Listener run when the price label is clicked; stored as given and may be null.
         */
        public final View.OnClickListener priceLabel;

        public Binding(View.OnClickListener priceLabel) {
            this.priceLabel = priceLabel;
        }
    }
}
