/*
 * A thin handle around a ResolvableFutureBase; all completion state lives in delegate, not in this
 * object.
 */
package app.core;

/**
 * The future handed to callers of a completer; its state is kept in delegate.
 */
public final class CompleterFuture {
    public final ResolvableFutureBase delegate;

    public CompleterFuture(ResolvableFutureBase delegate) {
        this.delegate = delegate;
    }
}
