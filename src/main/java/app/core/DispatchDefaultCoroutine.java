/*
 * Queries the measurement API status as a resumable coroutine. invoke makes a fresh copy on the
 * caller's continuation through create and starts it. invokeSuspend is a two-state machine driven
 * by label, and it returns the status whether the query finished at once or after a resumption.
 */
package app.core;

/** Coroutine that asks the dispatcher's measurement manager whether the measurement API is on. */
public final class DispatchDefaultCoroutine extends SuspendLambda implements Function2 {
    public final SearchActionDispatcher dispatcher;

    public DispatchDefaultCoroutine(SearchActionDispatcher dispatcher, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.dispatcher = dispatcher;
    }

    /**
     * Each start gets its own instance, so label is never shared between runs.
     */
    @Override
    public kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation, Object value) {
        return new DispatchDefaultCoroutine(this.dispatcher, continuation);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((DispatchDefaultCoroutine) create((kotlin.coroutines.Continuation) completion, scope)).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        if (this.label == 0) {
            ResultChecker.throwOnFailure(result);
            // label becomes 1 before the call, so a resumption after suspending enters the else
            // branch, with the status as the result.
            this.label = 1;
            result = this.dispatcher.context.getMeasurementApiStatus(this);
            // Returning the suspension marker hands control back; invokeSuspend is called again
            // when the query completes.
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        } else {
            // On resumption the result is checked as well, since the query may have failed while
            // suspended.
            ResultChecker.throwOnFailure(result);
        }
        // The status is the manager's state constant, enabled or disabled.
        return result;
    }
}
