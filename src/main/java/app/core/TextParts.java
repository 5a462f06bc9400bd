/*
 * Static join with no separator: the parts are appended in order to one builder.
 */
package app.core;

/**
 * Small helper that joins text pieces into one string.
 */
public final class TextParts {

    private TextParts() {
    }

    /** Concatenates the parts in order, without separators. */
    public static String join(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            // A null part is appended as the text "null", and passing no parts gives an empty
            // string.
            builder.append(part);
        }
        return builder.toString();
    }
}
