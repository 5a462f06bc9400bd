/*
 * Keeps a reference to a single text view, fixed when the helper is built.
 */
package app.core;

import android.widget.TextView;

/**
 * Helper bound to the text view that shows a tooltip.
 */
public final class TextViewHelper {
    public final TextView textView;

    public TextViewHelper(TextView textView) {
        this.textView = textView;
    }
}
