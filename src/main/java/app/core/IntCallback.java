/*
 * Single-method interface, so callers can pass a lambda taking one int.
 */
package app.core;

/**
 * Receives one int value.
 */
public interface IntCallback {
    void onValue(int value);
}
