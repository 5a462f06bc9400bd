/*
 * Coroutine body in the SuspendBlock form. invoke makes a fresh instance bound to the given
 * continuation and runs its body once. The body checks the incoming result and then executes the
 * action.
 */
package app.core;

/** Runs a clicked pending action as a coroutine in its controller's scope. */
public final class ClickTask extends SuspendBlock {
    public final ScopedController controller;
    public final PendingAction action;

    public ClickTask(ScopedController controller, PendingAction action, kotlin.coroutines.Continuation continuation) {
        // Arity 2: the block takes a receiver and a continuation.
        super(2, continuation);
        this.controller = controller;
        this.action = action;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation, Object obj) {
        // Each start gets a new instance, so runs share no state.
        return new ClickTask(this.controller, this.action, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultChecker.checkResult(result);
        this.action.execute();
        return UnitResult.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casts obj2 to the continuation and starts with a unit result, since a first run has no
        // prior value.
        return ((ClickTask) create((kotlin.coroutines.Continuation) obj2, obj)).invokeSuspend(UnitResult.INSTANCE);
    }
}
