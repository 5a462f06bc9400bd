/*
 * Pairs a context with a builder made fresh for each target; callers append to the builder and
 * take span resources from the context.
 */
package app.core;

import android.content.Context;
import android.text.SpannableStringBuilder;

/**
 * Text being built with spans (clickable parts, inline icons), together with the context the
 * spans take their drawables from.
 */
public final class SpannableTarget {
    public final Context context;
    public final SpannableStringBuilder builder = new SpannableStringBuilder();

    public SpannableTarget(Context context) {
        this.context = context;
    }
}
