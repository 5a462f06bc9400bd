/*
 * Suspend lambda with two states: label 0 starts the delay, and label 1 is the resume after it.
 * The scope is cancelled only when the delay completes. If this coroutine is cancelled during the
 * delay, the delay throws and the cancel step is never reached.
 */
package app.core;

/**
 * Waits out the grace period, then cancels the scope it was launched on, so the holder's
 * remaining work stops unless it was restarted meanwhile.
 */
public final class RetryTask extends SuspendLambda implements Function2 {
    public final long timeoutMillis;
    public final kotlinx.coroutines.CoroutineScope scope;

    public RetryTask(long timeoutMillis, kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.timeoutMillis = timeoutMillis;
        this.scope = scope;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation completion, Object value) {
        // A fresh instance for each start keeps label at 0, so each run begins with the delay.
        return new RetryTask(this.timeoutMillis, this.scope, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0:
                ResultChecker.throwOnFailure(result);
                this.label = 1;
                // The label is set before delay so that, if delay suspends, resumption lands in
                // case 1 and goes straight to cancelling.
                if (kotlinx.coroutines.DelayKt.delay(this.timeoutMillis, this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
                break;
            case 1:
                ResultChecker.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Passing null cancels with a default CancellationException.
        kotlinx.coroutines.CoroutineScopeKt.cancel(this.scope, null);
        return UnitResult.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RetryTask) create((kotlin.coroutines.Continuation) completion, scope)).invokeSuspend(UnitResult.INSTANCE);
    }
}
