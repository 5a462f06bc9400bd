/*
 * Wraps one cache lookup as a two-argument coroutine body: invoke builds a fresh instance bound to
 * the given continuation through create, then runs invokeSuspend, which returns
 * store.loadCachedIconPack(key) in one step with no suspension point.
 */
package app.core;

public final class ContinuationLoadPage extends SuspendLambda implements SuspendFunction2 {
    public final LaunchController store;
    public final String key;

    public ContinuationLoadPage(LaunchController store, String key, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.store = store;
        this.key = key;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation, Object obj) {
        // Copies store and key so each started coroutine gets its own instance; the obj argument
        // is ignored.
        return new ContinuationLoadPage(this.store, this.key, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecker.check(obj);
        LaunchController.Companion storeCompanion = LaunchController.Companion;
        return store.loadCachedIconPack(this.key);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ContinuationLoadPage) create((kotlin.coroutines.Continuation) continuation, (kotlinx.coroutines.CoroutineScope) scope)).invokeSuspend(UnitResult.INSTANCE);
    }
}
