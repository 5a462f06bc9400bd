/*
 * Registers an attribution source together with the input event that caused it, as a resumable
 * coroutine. create copies the captured uri and event into a fresh instance on the caller's
 * continuation, and invoke starts that copy. invokeSuspend calls registerSource in state 0 and
 * checks the outcome when resumed in state 1. It always finishes with Unit.
 */
package app.core;

import android.net.Uri;
import android.view.InputEvent;

/**
 * Coroutine that registers an attribution source, with the input event that led to it, through
 * the dispatcher's measurement manager.
 */
public final class DispatchUriEventCoroutine extends SuspendLambda implements Function2 {
    public final SearchActionDispatcher dispatcher;
    public final Uri uri;
    public final InputEvent event;

    public DispatchUriEventCoroutine(SearchActionDispatcher dispatcher, Uri uri, InputEvent event, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.dispatcher = dispatcher;
        this.uri = uri;
        this.event = event;
    }

    @Override
    public kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation, Object value) {
        // The uri and event are fixed at construction and carried into every copy.
        return new DispatchUriEventCoroutine(this.dispatcher, this.uri, this.event, continuation);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((DispatchUriEventCoroutine) create((kotlin.coroutines.Continuation) completion, scope)).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        if (this.label == 0) {
            ResultChecker.throwOnFailure(result);
            // label advances before the call, so resuming after a suspension skips the
            // registration and only checks the result.
            this.label = 1;
            Object registered = this.dispatcher.context.registerSource(this.uri, this.event, this);
            // A suspended registration returns the marker here and finishes later through the else
            // branch.
            if (registered == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return registered;
            }
        } else {
            ResultChecker.throwOnFailure(result);
        }
        // Whatever the registration returned is dropped; completion is reported as Unit.
        return UnitResult.INSTANCE;
    }
}
