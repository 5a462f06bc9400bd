/*
 * Coroutine body that dispatches an IntValue of 17 through the backend's gateway to the held event
 * queue, then finishes with the unit result. The constructor passes arity 2 to the base. create
 * builds a fresh instance around a new completion, and invoke runs that instance at once.
 */
package app.core;

public final class EnqueueContinuation extends SuspendLambda implements BinaryFunction {
    public final AccountBackend backend;
    public final EventQueue eventQueue;

    public EnqueueContinuation(AccountBackend backend, EventQueue queue, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.backend = backend;
        this.eventQueue = queue;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation completion, Object obj) {
        return new EnqueueContinuation(backend, eventQueue, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecker.throwOnFailure(obj);
        NetworkGateway gateway = backend.eventQueue;
        IntValue value = new IntValue(17);
        ClientPlugins.dispatch(gateway, eventQueue, value);
        return UnitResult.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) obj;
        EnqueueContinuation continuation = (EnqueueContinuation) create((kotlin.coroutines.Continuation) obj2, scope);
        UnitResult unit = UnitResult.INSTANCE;
        // The unit value is passed as the resume result, so the body runs straight through. invoke
        // returns unit whatever invokeSuspend returns.
        continuation.invokeSuspend(unit);
        return unit;
    }
}
