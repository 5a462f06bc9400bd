/*
 * Two-argument coroutine body that rebinds one widget item through the repository and finishes
 * with UnitResult.INSTANCE.
 */
package app.core;

/** Suspend block that binds a restored widget item again. */
public final class RebindTask extends SuspendLambda implements SuspendFunction2 {
    public final WidgetRepository repository;
    public final ClickEvent item;

    public RebindTask(WidgetRepository repository, ClickEvent item, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.repository = repository;
        this.item = item;
    }

    @Override
    public kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation completion, Object value) {
        return new RebindTask(repository, item, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultChecker.throwOnFailure(result);
        repository.rebind(item);
        return UnitResult.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Each invoke builds a fresh copy through create, bound to the given completion, so
        // repeated calls never share a running body; the body starts with UnitResult.INSTANCE as
        // its first result, and the scope argument plays no part in it.
        return ((RebindTask) create((kotlin.coroutines.Continuation) completion, scope)).invokeSuspend(UnitResult.INSTANCE);
    }
}
