/*
 * Dialog content callback that writes the stored text into the view it receives, either directly
 * or through that view's first child.
 */
package app.core;

import android.view.View;
import android.widget.TextView;

/** Puts its text into a dialog's text content view. */
public final class TextContentBinder implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String text;
    public final int caseId;

    public TextContentBinder(String text, int caseId) {
        this.text = text;
        this.caseId = caseId;
    }

    @Override
    public Object invoke(Object dialog, Object view) {
        // A view that is not a TextView must be a ViewGroup whose first child is a TextView;
        // anything else fails with a ClassCastException.
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        } else {
            ((TextView) ((android.view.ViewGroup) view).getChildAt(0)).setText(text);
        }
        return kotlin.Unit.INSTANCE;
    }
}
