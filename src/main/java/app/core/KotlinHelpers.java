/*
 * Static helpers for SpannableStringBuilder; the private constructor keeps the class from being
 * instantiated.
 */
package app.core;

import android.text.SpannableStringBuilder;

/**
 * Text building helpers.
 */
public final class KotlinHelpers {

    private KotlinHelpers() {
    }

    /**
     * Appends one space that carries the span (an inline image span draws over it), with flag 17
     * (SPAN_INCLUSIVE_EXCLUSIVE), like the other spans of the message.
     */
    public static SpannableStringBuilder appendImage(SpannableStringBuilder builder, Object imageSpan) {
        // The start is read before the append so the span covers exactly the new space, e.g.
        // length 5 gives the range 5 to 6.
        int start = builder.length();
        builder.append(' ');
        builder.setSpan(imageSpan, start, builder.length(), 17);
        return builder;
    }
}
