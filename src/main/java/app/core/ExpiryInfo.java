/*
 * Immutable holder of one expiry time for a list item, in epoch milliseconds.
 */
package app.core;

/**
 * When a list item stops being valid, in epoch milliseconds.
 */
public final class ExpiryInfo {
    public final long expiresAt;

    public ExpiryInfo(long expiresAt) {
        this.expiresAt = expiresAt;
    }
}
