/*
 * Row model that keeps the given SpannableStringBuilder itself, so later edits to it change the
 * row's text.
 */
package app.core;

import android.text.SpannableStringBuilder;

/** A list row showing styled (spanned) text. */
public final class StyledTextItem implements ListItemBase {
    public final SpannableStringBuilder text;

    public StyledTextItem(SpannableStringBuilder text) {
        this.text = text;
    }
}
