/*
 * A value computed on request; compute may throw any checked exception to its caller.
 */
package app.core;

/**
 * A source that computes one value on demand; computing may fail with an exception.
 */
public interface ValueSource {
    Object compute() throws Exception;
}
