/*
 * Holds an immutable pair of strings, a key and its value; neither is null-checked.
 */
package app.core;

public final class KeyValuePair {
    public final String key;
    public final String value;

    public KeyValuePair(final String key, final String value) {
        this.key = key;
        this.value = value;
    }
}
