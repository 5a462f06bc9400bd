/*
 * Holds one CharSequence unchanged. getText returns that same reference, or null if it was built
 * with null.
 */
package app.core;

/**
 * The summary line of a notification (its "android.summaryText" or sub text).
 */
public final class SummaryText {
    private final CharSequence text;

    public SummaryText(CharSequence text) {
        this.text = text;
    }

    public CharSequence getText() {
        return text;
    }
}
