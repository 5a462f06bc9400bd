/*
 * Binds a preview dialog's content in one pass: the text first, then the icon placed above it.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;

/** Fills a preview dialog's content: the text with the model's icon above it. */
public final class PreviewContentBinder implements TwoArgFunction {
    public final PreviewModel model;
    public final CharSequence text;

    public PreviewContentBinder(PreviewModel model, CharSequence text) {
        this.model = model;
        this.text = text;
    }

    @Override
    public Object invoke(Object dialog, Object view) {
        Context context = ((View) view).getContext();
        TextView textView = ((View) view).findViewById(R.id.content_text_view);
        textView.setText(text);
        // PreviewModel.invoke binds a fresh copy to this context and returns its body's result
        // directly, the application icon, so the cast to Drawable holds; null is passed as the
        // completion.
        Drawable icon = (Drawable) model.invoke(context, null);
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, icon, null, null);
        return UnitResult.INSTANCE;
    }
}
