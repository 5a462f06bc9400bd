/*
 * Holds the thread-context state saved for one coroutine context so that it can be put back.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.ThreadContextElement;

/**
 * The thread-context values set up for one coroutine context: each element's previous value in
 * values and the element itself in providers, at the same index, so they can be restored later.
 */
public final class Chain {
    public final CoroutineContext source;
    public final Object[] values;
    public final ThreadContextElement[] providers;
    public int index;

    public Chain(CoroutineContext source, int size) {
        this.source = source;
        // Both arrays have the same size, so slot i of values pairs with providers[i]. index
        // starts at 0.
        this.values = new Object[size];
        this.providers = new ThreadContextElement[size];
    }
}
