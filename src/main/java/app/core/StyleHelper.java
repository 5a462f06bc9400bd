/*
 * Gathers a notification's content text and summary text into one builder. Call appendContentText
 * before appendSummaryText, because the summary adds its newline only when the builder already
 * holds text. With text "Hi" and summary "2 new", the builder ends as "Hi", a newline, then "2
 * new". With no text it holds only "2 new". An empty CharSequence is skipped like a missing one.
 */
package app.core;

import android.os.Bundle;
import android.text.SpannableStringBuilder;

/**
 * Builds the body text of a notification from the extras its style keeps.
 */
public final class StyleHelper {
    private StyleHelper() {
    }

    /** Appends the notification's content text ("android.text"), if any. */
    public static void appendContentText(Bundle extras, SpannableStringBuilder builder) {
        CharSequence text = extras.getCharSequence("android.text");
        if (text != null && text.length() != 0) {
            builder.append(text);
        }
    }

    /** Appends the style's summary text ("android.summaryText") on a line of its own, if any. */
    public static void appendSummaryText(Bundle extras, SpannableStringBuilder builder) {
        CharSequence summary = extras.getCharSequence("android.summaryText");
        if (summary != null && summary.length() != 0) {
            if (builder.length() != 0) {
                builder.append('\n');
            }
            builder.append(summary);
        }
    }
}
