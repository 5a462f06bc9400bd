/*
 * Single-method callback, usable as a lambda, that consumers pass to a producer.
 */
package app.core;

/**
 * Receives the values a producer hands on, one call per value.
 */
public interface ResultSink {
    void accept(Object value);
}
