/*
 * Keeps the view whose alpha the fader animates.
 */
package app.core;

import android.view.View;

/**
 * Fades an overlay view in and out by animating its alpha.
 */
public final class OverlayFader {
    public final View fadeView;

    public OverlayFader(View fadeView) {
        this.fadeView = fadeView;
    }
}
