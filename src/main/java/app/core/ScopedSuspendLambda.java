/*
 * Suspend lambda that, when run in a coroutine scope, returns the owner's repository icon pack
 * without suspending.
 */
package app.core;

public final class ScopedSuspendLambda extends app.core.SuspendLambda implements app.core.SuspendFunction2 {
    public final app.core.ViewModelOwner owner;
    public ScopedSuspendLambda(app.core.ViewModelOwner owner, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultChecker.throwOnFailure(result);
        // throwOnFailure first rethrows any failure delivered as the resume result.
        return ((LaunchController)this.owner.repository).getIconPack();
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation, Object value) {
        return new ScopedSuspendLambda(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh instance bound to the given continuation and runs it straight away with a
        // unit result.
        return ((ScopedSuspendLambda)this.create(((kotlin.coroutines.Continuation)continuation), ((kotlinx.coroutines.CoroutineScope)scope))).invokeSuspend(UnitResult.INSTANCE);
    }
}
