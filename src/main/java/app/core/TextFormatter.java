/*
 * Walks the text once, copying every character except '*' and making the text between each pair of
 * asterisks bold. The characters are appended one at a time, so any spans in the input are
 * dropped.
 */
package app.core;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;

// Turns text between '*' marks into bold text.
public final class TextFormatter {
    public static CharSequence format(CharSequence text) {
        SpannableStringBuilder out = new SpannableStringBuilder();
        int start = -1;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c != '*') {
                out.append(c);
            } else if (start < 0) {
                start = out.length();
            } else {
                // For example, "a*b*c" gives "abc" with b bold; an unpaired final '*' is dropped
                // without any styling.
                out.setSpan(new StyleSpan(Typeface.BOLD), start, out.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = -1;
            }
        }
        return out;
    }
}
