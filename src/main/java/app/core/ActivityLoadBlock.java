/*
 * A single-step coroutine body: invoke builds a fresh copy bound to the caller's continuation and
 * runs it at once, and the body detaches the host's owner and returns Unit.
 */
package app.core;

import kotlin.coroutines.Continuation;

/** Closes a sheet whose selection is final once a choice was made. */
public final class ActivityLoadBlock extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ActivityHost host;

    public ActivityLoadBlock(ActivityHost host, Continuation completion) {
        super(2, completion);
        this.host = host;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new ActivityLoadBlock(host, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failed result handed in is thrown here, before the owner is detached.
        kotlin.ResultKt.throwOnFailure(result);
        host.owner.detach();
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // The scope is passed to create but not kept; each call gets a new instance.
        return ((ActivityLoadBlock) create((Continuation) completion, scope)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
