/*
 * Appends a span-carrying placeholder space to a builder and returns the same builder so calls can
 * chain.
 */
package app.core;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

/**
 * Helpers for building spanned text.
 */
public final class SpanHelper {

    private SpanHelper() {
    }

    /**
     * Appends a one-space placeholder carrying the given span (such as an inline drawable), so the
     * span shows at the current end of the builder.
     */
    public static SpannableStringBuilder append(SpannableStringBuilder builder, Object span) {
        // Exclusive at both ends, so text typed or appended at either edge stays out of the span
        // and the span covers only this space.
        builder.append(" ", span, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
}
