/*
 * Static wrappers for reading and writing a view's state description, which accessibility services
 * announce alongside the view's content; callers must be on API 30 or higher.
 */
package app.core;

import android.view.View;

/**
 * API 30 view calls for the accessibility state description.
 */
public final class TextBinder {

    private TextBinder() {
    }

    public static CharSequence getText(View view) {
        return view.getStateDescription();
    }

    public static void setText(View view, CharSequence value) {
        view.setStateDescription(value);
    }
}
