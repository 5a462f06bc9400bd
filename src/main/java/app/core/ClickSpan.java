/*
 * Adapts an ObjectFunction to ClickableSpan, so the code handling a link's tap is passed in rather
 * than written in a subclass.
 */
package app.core;

import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A link inside a text: drawn like a link, and a tap runs the function with the tapped view.
 */
public final class ClickSpan extends ClickableSpan {
    public final ObjectFunction onClick;

    public ClickSpan(ObjectFunction onClick) {
        this.onClick = onClick;
    }

    @Override
    public final void onClick(View widget) {
        // The function's result is discarded.
        this.onClick.apply(widget);
    }
}
