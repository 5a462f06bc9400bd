/*
 * Each invoke makes a fresh task through create, which keeps the item and takes the new
 * completion, and then runs that task at once.
 */
package app.core;

import kotlin.coroutines.Continuation;

/** Runs a pending item in a controller's scope. */
public final class PendingItemTask extends SuspendBlock {
    public final PendingItem item;

    public PendingItemTask(PendingItem item, Continuation completion) {
        super(2, completion);
        this.item = item;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new PendingItemTask(item, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failed incoming result is rethrown here and item.run is skipped; otherwise the item
        // runs once and Unit is returned.
        kotlin.ResultKt.throwOnFailure(result);
        item.run();
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((PendingItemTask) create((Continuation) completion, scope)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
