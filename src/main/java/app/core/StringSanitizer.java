/*
 * Trims first, then cuts, so "  abcdef " with maxLength 4 gives "abcd".
 */
package app.core;

/**
 * Trims and length-caps strings before they are stored.
 */
public final class StringSanitizer {
    private StringSanitizer() {
    }

    /** Trims the value and cuts it to at most maxLength characters; null stays null. */
    public static String sanitize(String value, int maxLength) {
        if (value == null) {
            return null;
        }
        String trimmed = value.trim();
        // A negative maxLength makes substring throw StringIndexOutOfBoundsException.
        return trimmed.length() > maxLength ? trimmed.substring(0, maxLength) : trimmed;
    }
}
