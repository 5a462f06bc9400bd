/*
 * Wraps a string in a new StringBuilder that starts with the string's characters.
 */
package app.core;

// String building helpers.
public final class TextUtil {
    public static StringBuilder builderOf(String s) {
        return new StringBuilder(s);
    }
}
