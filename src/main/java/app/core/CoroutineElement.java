/*
 * Lets a coroutine find the transaction's dispatcher by reading Key from its context.
 */
package app.core;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

// Context element of a running database transaction: it holds the transaction's dispatcher.
public final class CoroutineElement extends AbstractCoroutineContextElement {
    /**
     * A single shared key instance, so adding another element under it with plus replaces the
     * existing one in that context.
     */
    public static final CoroutineContext.Key<CoroutineElement> Key = new CoroutineContext.Key<CoroutineElement>() { };
    public final kotlin.coroutines.ContinuationInterceptor dispatcher;

    public CoroutineElement(kotlin.coroutines.ContinuationInterceptor dispatcher) {
        super(Key);
        this.dispatcher = dispatcher;
    }
}
