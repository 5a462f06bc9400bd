/*
 * Pairs a status line with one of the three result codes declared here. The constructor does not
 * check the code, so a value outside zero to two passes through unchanged.
 */
package app.core;

/**
 * A status row: a line of text and the result it reports.
 */
public final class TextStatus implements ListItemBase {
    /** The operation succeeded. */
    public static final int RESULT_DONE = 0;
    /** An informational note. */
    public static final int RESULT_INFO = 1;
    /** The operation is still pending. */
    public static final int RESULT_PENDING = 2;

    public final String text;
    public final int result;

    public TextStatus(String text, int result) {
        this.text = text;
        this.result = result;
    }
}
