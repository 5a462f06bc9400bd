/*
 * Static script checks on search text.
 */
package app.core;

/** Script checks of search text. */
public final class ScriptUtils {
    private ScriptUtils() {
    }

    /** Whether the text has a Han ideograph, which the matcher compares by prefix only. */
    public static boolean containsCjk(String text) {
        // Checks code points rather than chars, so supplementary Han characters count; empty text
        // gives false.
        return text.codePoints().anyMatch(c -> Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN);
    }
}
