/*
 * Single-method callback; onError gets the exception that ended the failed work.
 */
package app.core;

/**
 * Receives the exception a task or request failed with.
 */
public interface ErrorSink {

    void onError(Exception exception);
}
