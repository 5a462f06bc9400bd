/*
 * Holds the views and helpers of one purchase-sheet message tile, all copied from a TileSpec at
 * construction. bind resets the title, message and action views to hidden and click-free, and
 * subclasses then show what they fill. appendText and formatPrice build styled text from the
 * message view or a price option. The three boolean hooks give defaults that subclasses override.
 */
package app.core;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

/** Base of the message tiles of a purchase sheet: binds the offer state into the tile's views. */
public abstract class SheetTile {
    public final Tag2 tag;
    public final OfferStateOwner owner;
    public final TileSpec spec;
    public final Context context;
    public final Context payload;
    public final Object sheet;
    public final TextView titleView;
    public final TextView messageView;
    public final TextView actionView;
    public final AccessibilityDelegate2 delegate;

    public SheetTile(Tag2 tag, OfferStateOwner owner, TileSpec spec) {
        this.tag = tag;
        this.owner = owner;
        this.spec = spec;
        this.context = spec.context;
        this.payload = spec.context;
        this.sheet = spec.sheet;
        this.titleView = spec.titleView;
        this.messageView = spec.messageView;
        this.actionView = spec.actionView;
        this.delegate = spec.delegate;
    }

    /** Starts from a blank tile; subclasses show the views they fill. */
    public void bind() {
        // Hiding and unhooking every view first means a view that a subclass leaves unfilled stays
        // invisible and ignores taps instead of keeping a listener from an earlier bind.
        for (TextView view : new TextView[]{titleView, messageView, actionView}) {
            view.setVisibility(View.GONE);
            view.setOnClickListener(null);
        }
    }

    public boolean isDismissible() {
        return true;
    }

    public boolean isHighlighted() {
        return false;
    }

    public boolean isSelectable() {
        return true;
    }

    public void appendText(SpannableStringBuilder sb, TextStyle3 style) {
        // start is taken before appending, so the span covers only the new text. With "Hi "
        // already in sb and message "Go", the span runs from 3 to 5. Exclusive edges keep text
        // added later at either end unstyled.
        int start = sb.length();
        sb.append(messageView.getText());
        if (style != null) {
            sb.setSpan(style.span, start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /** "label: price", styled when a style is given. */
    public CharSequence formatPrice(OfferPriceOption option, TextStyle3 style) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(option.label).append(": ");
        // For label "Monthly" and price "4.99", "Monthly: " is 9 characters, so only 9 to 13 is
        // styled. With a null style the text comes back plain.
        int start = sb.length();
        sb.append(option.price);
        if (style != null) {
            sb.setSpan(style.span, start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sb;
    }
}
