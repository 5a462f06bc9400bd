/*
 * Two-value enum that tells int cache keys from sized ones.
 */
package app.core;

/**
 * The kinds of cache key: a plain int key or a sized key.
 */
public enum KeyType {
    INT,
    SIZED
}
