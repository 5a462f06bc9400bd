/*
 * Forwards text size changes to the wrapped AppCompatTextView, which is also passed to the base
 * class.
 */
package app.core;

import androidx.appcompat.widget.AppCompatTextView;

public final class TextSizeAdapter extends TextSizeBase {
    public final AppCompatTextView textView;

    public TextSizeAdapter(AppCompatTextView appCompatTextView) {
        super(appCompatTextView);
        this.textView = appCompatTextView;
    }

    @Override
    public final void setTextSize(int i, float f) {
        // i is the TypedValue unit and f the size, the way TextView.setTextSize takes them.
        this.textView.setTextSize(i, f);
    }
}
