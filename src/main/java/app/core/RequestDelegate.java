/*
 * Lifecycle hooks for an image request; getResult takes a continuation, so an implementation can
 * suspend until the result is ready.
 */
package app.core;

/**
 * Ties an image request to the lifecycle of what it runs for: started when the request starts,
 * cancelled or cleaned up when it ends, and asked for the request's result.
 */
public interface RequestDelegate {

    void start();

    void cancel();

    void cleanup();

    Object getResult(kotlin.coroutines.Continuation requestContext);
}
