/*
 * Implementers handle success with a result, failure with an exception, or cancellation with no
 * value.
 */
package app.core;

/**
 * Receives the single outcome of a task: a result, a failure or a cancellation.
 */
public interface TaskCallback {

    void succeed(Object result);

    void fail(Exception exception);

    void cancel();
}
