/*
 * Holds a notification row's text, with a plain-string title worked out once and mutable caches
 * for the sub text derived from the summary.
 */
package app.core;

/**
 * The compact text of a notification row: the title (styled and plain), the text and the summary,
 * plus the sub text last built from the summary so it is only rebuilt when the summary changes.
 */
public final class ContentValue {
    public final CharSequence title;
    public final String plainTitle;
    public final CharSequence text;
    public final SummaryText summary;
    /**
     * Both caches start null; nothing in this class sets them.
     */
    public CharSequence cachedSummary;
    public String cachedSubText;

    public ContentValue(CharSequence title, CharSequence text, SummaryText summary) {
        this.title = title;
        // Converted once here, so plainTitle is null exactly when title is null.
        this.plainTitle = title != null ? title.toString() : null;
        this.text = text;
        this.summary = summary;
    }

    /**
     * A null title or text prints as -1, which sets it apart from an empty value's 0.
     */
    @Override
    public String toString() {
        // Only lengths, so no notification text reaches the logs.
        return "ContentValue(title=" + (title != null ? title.length() : -1) + ", text=" + (text != null ? text.length() : -1) + ")";
    }
}
