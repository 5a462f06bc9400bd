/*
 * Wraps a TextView as a view holder's item and keeps a typed reference to it.
 */
package app.core;

import android.widget.TextView;

public final class TextViewHolder extends BaseViewHolder {
    public final TextView textView;

    public TextViewHolder(final TextView textView) {
        super(textView);
        this.textView = textView;
    }
}
