/*
 * Lets outside code reach a card's background drawable and its view, and set the padding around
 * the card that its shadow needs.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.view.View;

/** A card whose rounded background and shadow padding are driven from outside. */
public interface CardHost {
    Drawable getBackground();

    View getCardView();

    void setShadowPadding(int left, int top, int right, int bottom);
}
