/*
 * A coroutine body in SuspendLambda form. invoke uses create to make a fresh loader bound to the
 * caller's continuation, and invokeSuspend returns the repository's sorted visible items as the
 * result.
 */
package app.core;

import kotlin.jvm.functions.Function2;

// Background load of the repository: builds the sorted visible item list once.
public final class ItemLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    private final ItemRepository repository;

    public ItemLoader(ItemRepository repository, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.repository = repository;
    }

    @Override
    public kotlin.coroutines.Continuation<Object> create(kotlin.coroutines.Continuation<Object> completion, Object value) {
        return new ItemLoader(repository, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // A new instance per call keeps each run's continuation separate.
        return ((ItemLoader) create((kotlin.coroutines.Continuation<Object>) completion, scope)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Rethrows a failed Result before any repository work.
        ResultChecker.throwOnFailure(result);
        return repository.getSortedVisibleItems();
    }
}
