/*
 * Looks up an option value by key and falls back to the key's own default.
 */
package app.core;

/**
 * Reads image-request options.
 */
public abstract class DelayUtils {

    /** The value set for the key in the options, or the key's default when none is set. */
    public static Object getValue(ImageOptions options, ImageTransition key) {
        Object value = options.values.get(key);
        // A key mapped to null counts as unset, so it also yields defaultValue.
        return value != null ? value : key.defaultValue;
    }
}
