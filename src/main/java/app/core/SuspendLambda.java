/*
 * Lets subclasses override create with the completion first. The stdlib's create(value,
 * completion) swaps the arguments and forwards to that form.
 */
package app.core;

import kotlin.Unit;

/**
 * Base of the app's suspend lambdas: the stdlib's suspend lambda, so coroutine builders start and
 * resume them. The app's lambdas write {@code create} with the completion first; the stdlib's
 * form is routed to it.
 */
public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda {

    /**
     * State-machine position read by subclasses' invokeSuspend. It starts at 0, and SwitchListener
     * moves it before a call that may suspend so that a resume takes the next step.
     */
    public int label;

    public SuspendLambda(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }

    @Override
    public abstract Object invokeSuspend(Object result);

    /**
     * A subclass the stdlib creates without overriding this method fails here with
     * UnsupportedOperationException.
     */
    public kotlin.coroutines.Continuation<Object> create(kotlin.coroutines.Continuation<Object> completion, Object value) {
        throw new UnsupportedOperationException("create(completion, value) has not been overridden");
    }

    @Override
    @SuppressWarnings("unchecked")
    public kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation) create((kotlin.coroutines.Continuation<Object>) completion, value);
    }
}
