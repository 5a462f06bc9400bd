/*
 * Substitutes %s placeholders in styled resource text, and joins resource titles into a plain
 * settings path.
 */
package app.core;

import android.content.Context;
import android.text.SpannableStringBuilder;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Fills string resources with arguments while keeping the styling of both, and builds settings
 * paths such as "Settings > Advanced > Analytics".
 */
public final class ResourceText {
    private static final Pattern PLACEHOLDER = Pattern.compile("%(?:(\\d+)\\$)?s");

    /** Replaces %s and %N$s in the resource text by the arguments; CharSequence spans are kept. */
    public static SpannableStringBuilder format(Context context, int resId, Object... args) {
        SpannableStringBuilder text = new SpannableStringBuilder(context.getText(resId));
        // The matcher scans a fixed copy of the text, so shift tracks how far earlier replacements
        // moved later matches. For example, "%s and %1$s" with "abcd" replaces 0-2 and shift
        // becomes 2, so the second placeholder, at 7-11 in the copy, is replaced at 9-13.
        Matcher matcher = PLACEHOLDER.matcher(text.toString());
        int next = 0, shift = 0;
        while (matcher.find()) {
            // Unnumbered %s placeholders take arguments in order, counting only themselves; a
            // number past the last argument gives empty text.
            int index = matcher.group(1) != null ? Integer.parseInt(matcher.group(1)) - 1 : next++;
            Object arg = index < args.length ? args[index] : "";
            CharSequence value = arg instanceof CharSequence ? (CharSequence) arg : String.valueOf(arg);
            text.replace(matcher.start() + shift, matcher.end() + shift, value);
            shift += value.length() - (matcher.end() - matcher.start());
        }
        return text;
    }

    /** The titles of the given resources joined as a path of settings screens. */
    public static String settingsPath(Context context, int... titleResIds) {
        StringBuilder path = new StringBuilder();
        for (int resId : titleResIds) {
            if (path.length() > 0) {
                path.append(" > ");
            }
            // Appending to a StringBuilder drops any styling; an empty id list gives "".
            path.append(context.getText(resId));
        }
        return path.toString();
    }
}
