/*
 * Single-method generic callback handed the finished job's result of type T.
 */
package app.core;

/** Told once when a server job finishes; the result is null when it failed. */
public interface LambdaListener<T> {
    void onFinish(T result);
}
