/*
 * Fills a dialog builder with a title and a message drawn from a shared StringBuilder, choosing
 * the title by kind. Kinds 0 to 2 show the text as is under one title; kind 3 and every other
 * value first wrap it in a SpannableString when FeatureFlags.enabled is set, then pass it to
 * IntentLauncher.setMessage.
 */
package app.core;

import android.graphics.Typeface;
import android.text.SpannableString;

public final class SectionWriter implements ObjectFunction {
    public final int kind;
    public final StringBuilder builder;

    public SectionWriter(int kind, StringBuilder builder) {
        this.kind = kind;
        this.builder = builder;
    }

    @Override
    public final Object apply(Object receiver) {
        // The receiver must be a DialogBuilder, otherwise the cast fails; each branch returns
        // UnitResult.INSTANCE.
        int branch = this.kind;
        DialogBuilder show = (DialogBuilder) receiver;

        // Cases 0, 1 and 2 run the same three steps, so they behave alike.
        switch (branch) {
            case 0:
                show.setTitle("Tags");
                IntentLauncher.setMessage(show, this.builder, 2);
                return UnitResult.INSTANCE;

            case 1:
                show.setTitle("Tags");
                IntentLauncher.setMessage(show, this.builder, 2);
                return UnitResult.INSTANCE;

            case 2:
                show.setTitle("Tags");
                IntentLauncher.setMessage(show, this.builder, 2);
                return UnitResult.INSTANCE;

            case 3:
                show.setTitle("Last week's usage");
                StringBuilder buffer = this.builder;
                CharSequence display;
                if (FeatureFlags.enabled) {
                    // Spans the whole text with the span from SpanFactory.
                    SpannableString span = SpannableString.valueOf(buffer);
                    Typeface typeface = Typeface.MONOSPACE;
                    Object sharedTheme = kotlin.ranges.IntRange.Companion.getEMPTY();

                    // The IntRange runs from 0 to the length inclusive, so getLast is the length
                    // itself: for 12 characters the span covers 0 to 12, the whole text, and for
                    // empty text it covers 0 to 0.
                    kotlin.ranges.IntProgression range = new kotlin.ranges.IntRange(0, span.length());
                    // Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
                    span.setSpan(SpanFactory.createSpan(), 0, range.getLast(), 17);
                    display = span;
                } else {
                    // With the flag off the builder itself is passed, unspanned.
                    display = buffer;
                }
                IntentLauncher.setMessage(show, display, 2);
                return UnitResult.INSTANCE;

            // Any kind other than 0 to 3, such as 4 or -1, lands here; it differs from case 3 only
            // in its title.
            default:
                show.setTitle("Notification history");
                StringBuilder buffer2 = this.builder;
                CharSequence display2;
                if (FeatureFlags.enabled) {
                    SpannableString span2 = SpannableString.valueOf(buffer2);
                    Typeface typeface2 = Typeface.MONOSPACE;
                    Object sharedTheme2 = kotlin.ranges.IntRange.Companion.getEMPTY();

                    kotlin.ranges.IntProgression range2 = new kotlin.ranges.IntRange(0, span2.length());
                    span2.setSpan(SpanFactory.createSpan(), 0, range2.getLast(), 17);
                    display2 = span2;
                } else {
                    display2 = buffer2;
                }
                IntentLauncher.setMessage(show, display2, 2);
                return UnitResult.INSTANCE;
        }
    }
}
