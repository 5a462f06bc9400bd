/*
 * Joins a sheet button's text and optional description into one label.
 */
package app.core;

/**
 * Companion of ButtonDefaultBackground: builds the label a sheet button shows.
 */
public final class ButtonDefaultBackgroundCompanion {

    /**
     * The button label: the text alone, or the text with the description on a second line when
     * a description is given.
     */
    public static CharSequence resolveText(CharSequence text, CharSequence description) {
        // A null or empty description returns the text object itself, so "Save" with "" stays
        // "Save". Otherwise the two are joined by a newline in a spannable copy, which keeps any
        // spans.
        if (description == null || description.length() == 0) {
            return text;
        }
        return new android.text.SpannableStringBuilder(text).append('\n').append(description);
    }
}
