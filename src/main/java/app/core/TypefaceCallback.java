/*
 * Applies an asynchronously loaded font to a TextView held by weak reference, first rebuilding it
 * with a fixed weight and italic setting where supported.
 */
package app.core;

import android.graphics.Typeface;
import android.os.Build;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class TypefaceCallback extends androidx.core.content.res.ResourcesCompat.FontCallback {
    public final TextStyleHelper request;
    public final int weight;
    public final int style;
    public final WeakReference viewRef;

    public TypefaceCallback(TextStyleHelper textStyleHelper, int weight, int style, WeakReference weakReference) {
        this.request = textStyleHelper;
        this.weight = weight;
        this.style = style;
        this.viewRef = weakReference;
    }

    @Override
    public final void onFontRetrieved(Typeface typeface) {
        // Weighted Typeface.create needs API 28, and a weight of -1 skips the rebuild. Bit 2 is
        // Typeface.ITALIC, so style 3 gives italic.
        if (Build.VERSION.SDK_INT >= 28 && this.weight != -1) {
            boolean italic = (this.style & 2) != 0;
            typeface = Typeface.create(typeface, this.weight, italic);
        }
        TextStyleHelper request = this.request;
        // The font is dropped unless the helper still marks an async font as pending.
        if (request.asyncFontPending) {
            request.fontTypeface = typeface;
            TextView textView = (TextView)this.viewRef.get();
            if (textView != null) {
                // An attached view gets the change posted to its queue, while a detached one is
                // updated at once. A cleared reference skips the view, but the typeface is still
                // stored.
                if (textView.isAttachedToWindow()) {
                    int textStyle = request.textStyle;
                    textView.post(new SetTypefaceRunnable(textView, typeface, textStyle, 1));
                } else {
                    textView.setTypeface(typeface, request.textStyle);
                }
            }
        }
    }

    @Override
    public final void onFontRetrievalFailed(int i) {
    }
}
