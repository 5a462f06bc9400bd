/*
 * Static wrappers that call the API 28 View accessibility getters and setters directly. Callers
 * must check the platform level first, because older platforms lack these methods.
 */
package app.core;

import android.view.View;

/**
 * API 28 view accessibility properties read and written natively: the screen-reader-focusable
 * flag (checked), the accessibility pane title (text) and the accessibility heading flag
 * (selected).
 */
public final class ViewBindings {
    private ViewBindings() {
    }

    public static Boolean isChecked(View view) {
        // Boxes the primitive result into a Boolean for use through generic accessors.
        return view.isScreenReaderFocusable();
    }

    public static void setChecked(View view, Boolean value) {
        // Unboxing throws NullPointerException when null is passed as the value.
        view.setScreenReaderFocusable(value);
    }

    public static CharSequence getText(View view) {
        return view.getAccessibilityPaneTitle();
    }

    public static void setText(View view, CharSequence value) {
        view.setAccessibilityPaneTitle(value);
    }

    public static Boolean isSelected(View view) {
        return view.isAccessibilityHeading();
    }

    public static void setSelected(View view, Boolean value) {
        view.setAccessibilityHeading(value);
    }
}
