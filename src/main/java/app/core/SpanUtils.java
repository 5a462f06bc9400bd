/*
 * Appends one space and attaches the span to exactly that character, returning the builder so
 * calls can chain.
 */
package app.core;

import android.text.SpannableStringBuilder;

/**
 * Span helpers for styled text built in code.
 */
public final class SpanUtils {
    private SpanUtils() {
    }

    /**
     * Appends one placeholder character carrying the span (an icon or other replacement span).
     */
    public static SpannableStringBuilder appendSpan(SpannableStringBuilder builder, Object span) {
        int start = builder.length();
        builder.append(' ');
        // The span runs from the old length to the new one, so it covers only the appended space;
        // on an empty builder that is 0 to 1.
        builder.setSpan(span, start, builder.length(), 33);
        return builder;
    }
}
