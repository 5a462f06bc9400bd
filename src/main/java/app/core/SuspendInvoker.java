/*
 * Implements a two-argument coroutine lambda that returns the host's installed items. invoke first
 * calls create to get a fresh instance bound to the given continuation, then runs invokeSuspend on
 * it, which rethrows any failure carried in its input before querying the host.
 */
package app.core;

public final class SuspendInvoker extends SuspendLambda implements SuspendFunction2 {
    public final Marker2 host;

    public SuspendInvoker(Marker2 host, kotlin.coroutines.Continuation continuation) {
        // The 2 is the lambda's arity, matching the scope and continuation that invoke takes.
        super(2, continuation);
        this.host = host;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation, Object value) {
        return new SuspendInvoker(host, continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultChecker.throwOnFailure(object);
        // The host must be an ItemRepository here, or the cast throws ClassCastException.
        return ((ItemRepository) this.host).getInstalledItems();
    }

    @Override
    public final Object invoke(Object object, Object continuation) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) object;
        SuspendInvoker self = (SuspendInvoker) create((kotlin.coroutines.Continuation) continuation, coroutineScope);
        return self.invokeSuspend(UnitResult.INSTANCE);
    }
}
