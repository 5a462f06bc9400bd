/*
 * Registers an attribution trigger for a uri as a resumable coroutine. It is built the same way as
 * the source registration but carries no input event. State 0 calls registerTrigger; state 1 only
 * checks the result it is resumed with.
 */
package app.core;

import android.net.Uri;

/** Coroutine that registers an attribution trigger through the dispatcher's measurement manager. */
public final class DispatchUriTask extends SuspendLambda implements Function2 {
    public final SearchActionDispatcher dispatcher;
    public final Uri uri;

    public DispatchUriTask(SearchActionDispatcher dispatcher, Uri uri, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.dispatcher = dispatcher;
        this.uri = uri;
    }

    @Override
    public kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation, Object value) {
        // Each copy carries the same uri onto the given continuation.
        return new DispatchUriTask(this.dispatcher, this.uri, continuation);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((DispatchUriTask) create((kotlin.coroutines.Continuation) completion, scope)).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        if (this.label == 0) {
            ResultChecker.throwOnFailure(result);
            // label is set first so that a resumption does not register the trigger a second time.
            this.label = 1;
            Object registered = this.dispatcher.context.registerTrigger(this.uri, this);
            if (registered == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return registered;
            }
        } else {
            ResultChecker.throwOnFailure(result);
        }
        // Both paths end with Unit, whatever registerTrigger returned.
        return UnitResult.INSTANCE;
    }
}
