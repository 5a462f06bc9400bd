/*
 * Two-argument coroutine body that resolves the settings holder's item through the settings'
 * source, cast to ItemRepository. invoke takes a coroutine scope and a continuation, builds a new
 * instance bound to that continuation and runs its body at once with UnitResult. The body never
 * suspends itself; it returns whatever resolveItem returns.
 */
package app.core;

public final class ResultSuspendLambda2 extends SuspendLambda implements BinaryFunction {
    public final FabSettings settings;

    public ResultSuspendLambda2(final FabSettings settings, final kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.settings = settings;
    }

    @Override
    public final kotlin.coroutines.Continuation create(final kotlin.coroutines.Continuation continuation2, final Object o) {
        return new ResultSuspendLambda2(this.settings, continuation2);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        // The incoming result passes through ResultChecker.check before any work is done.
        ResultChecker.check(o);
        final FabSettings settings = this.settings;
        final ItemSource source = settings.source;
        return ((ItemRepository) source).resolveItem(((ItemHolder) settings.holder).item);
    }

    @Override
    public final Object invoke(Object invokeSuspend, final Object o) {
        final kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) invokeSuspend;
        // A new instance is made on each invocation, so this one's continuation is never reused;
        // the scope is passed to create, which ignores it.
        invokeSuspend = this.create((kotlin.coroutines.Continuation) o, scope);
        return ((ResultSuspendLambda2)invokeSuspend).invokeSuspend(UnitResult.INSTANCE);
    }
}
