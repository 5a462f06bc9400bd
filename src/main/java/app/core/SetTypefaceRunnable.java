/*
 * Captures a text view, a typeface and a style, and run passes the typeface and style to
 * setTypeface; run does not read kind.
 */
package app.core;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Applies a typeface and text style to a text view when run; posted to the view so a font that
 * arrives asynchronously is set on the view's own thread.
 */
public final class SetTypefaceRunnable implements Runnable {
    public final TextView textView;
    public final Typeface typeface;
    public final int textStyle;
    /** Id the poster passes; the runnable has one behaviour. */
    public final int kind;

    public SetTypefaceRunnable(TextView textView, Typeface typeface, int textStyle, int kind) {
        this.textView = textView;
        this.typeface = typeface;
        this.textStyle = textStyle;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // A null typeface is accepted; for a nonzero style TextView then derives a typeface from
        // the default font.
        this.textView.setTypeface(this.typeface, this.textStyle);
    }
}
