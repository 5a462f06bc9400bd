/*
 * Appends a message and a bold label to a target's spannable builder, with a space between them.
 */
package app.core;

import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.StyleSpan;

// Text builder step (id 1): the message, then the emphasised "learn more" label after it.
public final class TextbokDbPatches {
    private final CharSequence text;
    private final CharSequence label;
    private final int id;

    public TextbokDbPatches(CharSequence text, CharSequence label, int id) {
        this.text = text;
        this.label = label;
        this.id = id;
    }

    public void applyTo(SpannableTarget target) {
        target.builder.append(text).append(' ');
        // The label starts where the builder ends at this point. With an empty builder and the
        // text "Saved", start is 6, so a ten-char label is bolded from 6 to 16.
        int start = target.builder.length();
        target.builder.append(label);
        // Exclusive ends stop text that is later inserted at either edge of the label from turning
        // bold.
        target.builder.setSpan(new StyleSpan(Typeface.BOLD), start, target.builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
