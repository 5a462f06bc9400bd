/*
 * Home-screen tip card as a list item. bind writes its text into a banner tile, and a click
 * forwards to the action. For example, the message "Turn on" with the button "Open" binds as "Turn
 * on", a line break, then "Open"; without a button, only the message is shown.
 */
package app.core;

import android.view.View;

/**
 * Tip card on the home screen: a message with an icon and an optional button; a click on the card
 * runs the action with the card and the clicked view.
 */
public final class CardItem extends SlotViewItem {
    /** The tips are drawn as banner tiles. */
    public static final int VIEW_TYPE = 44;

    public final CharSequence message;
    public final CharSequence buttonText;
    public final int iconRes;
    public final TwoArgFunction action;

    public CardItem(NoticeKind kind, CharSequence message, CharSequence buttonText, int iconRes, TwoArgFunction action) {
        // VIEW_TYPE gives every tip card the banner-tile layout; kind is passed on to the base
        // item.
        super(VIEW_TYPE, kind);
        this.message = message;
        this.buttonText = buttonText;
        this.iconRes = iconRes;
        this.action = action;
    }

    /** Shows the message, and the button's text after it when the card has one. */
    @Override
    public final void bind(ItemRecord record) {
        ((BannerTile) record).text.setText(buttonText == null ? message : android.text.TextUtils.concat(message, "\n", buttonText));
    }

    /**
     * The owner and the record are not used; the action gets this card and the tapped view, in
     * that order.
     */
    @Override
    public final void onClick(CoroutineScopeHolder owner, ItemRecord record, View view) {
        this.action.invoke(this, view);
    }
}
