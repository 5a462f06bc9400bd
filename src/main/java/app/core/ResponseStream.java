package app.core;

/**
 * The response side of a network call, opened once the response headers arrive.
 */
public interface ResponseStream {
}
