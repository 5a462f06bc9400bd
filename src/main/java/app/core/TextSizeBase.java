/*
 * Holds the text view that the auto-size logic resizes. Subclasses decide how setTextSize reaches
 * that view, given a TypedValue unit and a size.
 */
package app.core;

import android.widget.TextView;

/**
 * Sets the text size of the text view it was made for; the auto-size logic applies sizes through it.
 */
public abstract class TextSizeBase {
    public final TextView view;

    public TextSizeBase(TextView view) {
        this.view = view;
    }

    /**
     * Applies the size in the given TypedValue unit to the view.
     */
    public abstract void setTextSize(int unit, float size);
}
