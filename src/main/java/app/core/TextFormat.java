/*
 * Offers two ways to fill string resources. The first goes through Context.getString, which
 * returns plain text. The second edits the resource text in a SpannableStringBuilder, so its
 * styling survives.
 */
package app.core;

import android.content.Context;
import android.text.SpannableStringBuilder;

/**
 * Fills the placeholders of string resources with arguments.
 */
public final class TextFormat {

    /** The resource text formatted with the arguments, as {@link Context#getString(int, Object...)}. */
    public static CharSequence getFormattedText(Context context, int resId, Object... args) {
        return context.getString(resId, args);
    }

    /**
     * The resource text with its placeholders ("%1$s", "%2$s", ... or "%s") replaced by the
     * arguments in order; the spans of the arguments and of the text are kept.
     */
    public static CharSequence getSpannedText(Context context, int resId, CharSequence... args) {
        SpannableStringBuilder text = new SpannableStringBuilder(context.getText(resId));
        for (int i = 0; i < args.length; i++) {
            // Each argument first looks for its own numbered token and otherwise falls back to the
            // first bare %s, so both forms work; for example, "%s and %s" with A and B becomes "A
            // and B".
            String token = "%" + (i + 1) + "$s";
            int at = text.toString().indexOf(token);
            if (at < 0) {
                token = "%s";
                at = text.toString().indexOf(token);
            }
            if (at >= 0) {
                // Only the first match is replaced, and a missing token leaves that argument
                // unused; text inserted here is searched again on later passes.
                text.replace(at, at + token.length(), args[i]);
            }
        }
        return text;
    }
}
