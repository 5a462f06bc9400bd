/*
 * A key whose type, int value and tag are fixed at construction. toString shows the type and value
 * but leaves out the tag.
 */
package app.core;

/**
 * Base of the cache keys: the kind of key and its value. The last constructor argument is an
 * optional tag that the keys may leave null.
 */
public abstract class BaseKey {
    public final KeyType type;
    public final int keyValue;
    public final Object tag;

    public BaseKey(KeyType type, int keyValue, Object tag) {
        this.type = type;
        this.keyValue = keyValue;
        this.tag = tag;
    }

    @Override
    public String toString() {
        // For a type that prints as X and a value of 5, the text is X(5).
        return this.type + "(" + this.keyValue + ")";
    }
}
