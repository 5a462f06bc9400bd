/*
 * Forwards get() to whatever delegate holds at the moment of the call, so swapping delegate
 * redirects every later read. While delegate is still EMPTY, get() returns null.
 */
package app.core;

/**
 * Provider whose real delegate arrives later; until then {@link #delegate} is {@link #EMPTY}
 * and a handler may wait for it.
 */
public final class DeferredProvider implements Supplier2 {
    /** Marker for "no delegate yet". */
    public static final Supplier2 EMPTY = () -> null;

    public DeferredHandler pendingHandler;
    /**
     * Volatile, so a delegate set on one thread is seen by get() on another thread without
     * locking.
     */
    public volatile Supplier2 delegate;

    public DeferredProvider(DeferredHandler pendingHandler, Supplier2 delegate) {
        this.pendingHandler = pendingHandler;
        this.delegate = delegate;
    }

    @Override
    public Object get() {
        return this.delegate.get();
    }
}
