package app.core;

/**
 * Two-argument suspend lambda that launches the observer on a channel of the given count.
 */
public final class SuspendLambda2 extends SuspendLambda implements TwoArgFunction {

    public final SheetObserver observer;
    public final int count;

    public SuspendLambda2(SheetObserver sharedflow, int count, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.observer = sharedflow;
        this.count = count;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation, Object obj) {
        // Copies the observer and count into a fresh instance for each invocation, so runs share
        // no state.
        return new SuspendLambda2(this.observer, this.count, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown here before any launch happens.
        ResultChecker.throwOnFailure(obj);
        CountedChannel channel = new CountedChannel(this.count);
        return CoroutineLauncher.launch(this.observer, channel, null, false, 2);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The first argument must be a kotlinx.coroutines.CoroutineScope, or the cast throws. It is unused beyond
        // that cast, and the body starts with the unit result.
        return ((SuspendLambda2) create((kotlin.coroutines.Continuation) continuation, (kotlinx.coroutines.CoroutineScope) obj)).invokeSuspend(UnitResult.INSTANCE);
    }
}
