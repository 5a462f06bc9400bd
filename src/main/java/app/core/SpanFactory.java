/*
 * Makes a new monospace TypefaceSpan on each call, so every range that gets one has its own
 * instance.
 */
package app.core;

import android.graphics.Typeface;
import android.text.style.TypefaceSpan;

// Builds the text spans used by the usage report.
public final class SpanFactory {
    public static Object createSpan() {
        return new TypefaceSpan(Typeface.MONOSPACE);
    }
}
