/*
 * Single-method callback that hands an untyped value back to whoever asked for it.
 */
package app.core;

/**
 * Receives a value delivered back to the caller, such as a picked URI; null when nothing came
 * back.
 */
public interface UriCallback {
    void onReceiveValue(Object value);
}
