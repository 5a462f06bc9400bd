/*
 * Single-method callback that takes any object and returns nothing.
 */
package app.core;

/**
 * Accepts one value posted to it.
 */
public interface ValueConsumer {
    void accept(Object value);
}
