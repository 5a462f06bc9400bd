/*
 * Static helpers grouped around one join routine: every text-building name funnels into
 * concatenate. concatenate resolves each part through part() and formats the pattern with
 * Context.getString. The dimension, inflate, padding, touch and bit helpers are independent
 * one-liners over Android view and resource calls.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Small text and layout helpers for dialogs, sheets and tiles: joining two texts with a pattern
 * string, reading dimensions, inflating rows and padding views. Several names do the same work,
 * as the callers use them.
 *
 * A join takes a pattern such as R.string.concatenation_dot ("%1$s · %2$s") and two parts. Each
 * part is its text when given, otherwise the text of its resource. The mask drops arguments:
 * bit 2 the first resource, bit 4 the second resource, bit 8 the first text and bit 16 the second
 * text. A part left without text or resource is empty.
 */
public class DialogMessageFactory {

    protected DialogMessageFactory() {
    }

    public static String concatenate(Context context, int patternRes, int firstRes, int secondRes, CharSequence first, CharSequence second, int mask) {
        // Masking a resource passes 0 and masking a text passes null, and part() treats both as
        // absent. For example, with first "A", firstRes r and mask 8, the text is dropped and the
        // first part becomes r's text; mask 10 drops both and leaves the first part empty.
        CharSequence firstPart = part(context, (mask & 2) != 0 ? 0 : firstRes, (mask & 8) != 0 ? null : first);
        CharSequence secondPart = part(context, (mask & 4) != 0 ? 0 : secondRes, (mask & 16) != 0 ? null : second);
        // getString formats the parts into a plain String, so any styling carried by a
        // CharSequence part is not kept.
        return context.getString(patternRes, firstPart, secondPart);
    }

    private static CharSequence part(Context context, int res, CharSequence text) {
        // A given text wins over its resource, even when the text is empty.
        if (text != null) {
            return text;
        }
        return res != 0 ? context.getText(res) : "";
    }

    public static String build(Context context, int patternRes, int firstRes, int secondRes, CharSequence first, CharSequence second) {
        // Mask 0 keeps every argument.
        return concatenate(context, patternRes, firstRes, secondRes, first, second, 0);
    }

    public static String buildMessage(Context context, int patternRes, int firstRes, int secondRes, CharSequence first, CharSequence second, int mask) {
        return concatenate(context, patternRes, firstRes, secondRes, first, second, mask);
    }

    public static String format(Context context, int patternRes, int firstRes, int secondRes, CharSequence first, CharSequence second, int mask) {
        return concatenate(context, patternRes, firstRes, secondRes, first, second, mask);
    }

    public static String formatMessage(Context context, int patternRes, int firstRes, int secondRes, CharSequence first, CharSequence second, int mask) {
        return concatenate(context, patternRes, firstRes, secondRes, first, second, mask);
    }

    public static String formatString(Context context, int patternRes, int firstRes, int secondRes, CharSequence first, CharSequence second, int mask) {
        return concatenate(context, patternRes, firstRes, secondRes, first, second, mask);
    }

    public static String getMessageWithSettingsNote(Context context, int patternRes, int firstRes, int secondRes, CharSequence first, CharSequence second, int mask) {
        return concatenate(context, patternRes, firstRes, secondRes, first, second, mask);
    }

    /** A dimension in whole pixels. */
    public static int getDimenPixels(Context context, int dimenRes) {
        // Rounded to whole pixels, and a nonzero dimension is rounded to at least one pixel.
        return context.getResources().getDimensionPixelSize(dimenRes);
    }

    public static int getDimenPx(Context context, int dimenRes) {
        return getDimenPixels(context, dimenRes);
    }

    public static int dimenPx(Context context, int dimenRes) {
        return getDimenPixels(context, dimenRes);
    }

    public static int dimenToPixels(Context context, int dimenRes) {
        return getDimenPixels(context, dimenRes);
    }

    /** A dimension in pixels, with its fraction. */
    public static float getDimension(Context context, int dimenRes) {
        return context.getResources().getDimension(dimenRes);
    }

    public static float getDimenFloat(Context context, int dimenRes) {
        return getDimension(context, dimenRes);
    }

    /** Inflates a row for the parent without attaching it. */
    public static View inflate(ViewGroup parent, int layoutRes) {
        // The parent supplies the context and layout params, while attachToRoot false leaves
        // adding the row to the caller.
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
    }

    /** Gives the view click feedback through the delegate when it is touched. */
    public static void apply(View view, AccessibilityDelegate2 delegate) {
        // Replaces any touch listener the view already had, since a view holds only one. delegate
        // must be a VisibilityController or the cast throws at the first press.
        view.setOnTouchListener((v, event) -> {
            if (event.getAction() == android.view.MotionEvent.ACTION_DOWN) {
                ((VisibilityController) delegate).performClickFeedback(v);
            }
            // Returning false leaves the event unconsumed, so the view's own press and click
            // handling still run.
            return false;
        });
    }

    public static void applyPadding(View view, int left, int top, int right, int bottom) {
        view.setPadding(left, top, right, bottom);
    }

    /** The set bits of a flag word, lowest first, such as "[1, 4, 16]". */
    public static String flagsToString(int flags) {
        StringBuilder builder = new StringBuilder("[");
        // Checks each of the 32 bits from lowest up; flags 0 gives "[]".
        for (int bit = 0; bit < 32; bit++) {
            int value = 1 << bit;
            if ((flags & value) != 0) {
                // A length above one means an earlier bit was written after the opening bracket,
                // so a separator is needed.
                if (builder.length() > 1) {
                    builder.append(", ");
                }
                // Unsigned, so bit 31 prints as 2147483648 rather than a negative number. For
                // example, flags -2147483647 (bits 0 and 31) give "[1, 2147483648]".
                builder.append(Integer.toUnsignedString(value));
            }
        }
        return builder.append(']').toString();
    }

    /** Applies a text appearance style to a button; 0 keeps the layout's look. */
    public static void applyStyle(android.widget.TextView view, int styleRes) {
        if (styleRes != 0) androidx.core.widget.TextViewCompat.setTextAppearance(view, styleRes);
    }

    /** Calls action with each single-bit flag set in mask, lowest first. */
    public static void show(long mask, ObjectFunction action) {
        // Uses long shifts so all 64 bits are reachable. Mask 5 calls action with 1 and then 4,
        // mask 0 makes no call, and bit 63 passes Long.MIN_VALUE.
        for (int bit = 0; bit < 64; bit++) {
            if ((mask & (1L << bit)) != 0) action.apply(1L << bit);
        }
    }
}
