/*
 * Wraps one RetryPolicy, fixed at construction, for code that needs it passed around.
 */
package app.core;

// Holds the retry policy that pinned items are built with.
public final class KeyProvider {
    public final RetryPolicy key;

    public KeyProvider(RetryPolicy key) {
        this.key = key;
    }
}
