/*
 * Suspend lambda of arity two that resolves a drawable by resource id. invoke makes a fresh copy
 * bound to the given context and runs it to completion at once, so the load never actually
 * suspends.
 */
package app.core;

import android.content.Context;

/**
 * Icon of a launcher action loaded from a drawable resource of the given context.
 */
public final class IdIconTransform extends SuspendLambda implements IconTransform {
    public final int resId;
    public Context context;

    public IdIconTransform(int resId, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.resId = resId;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation completion, Object value) {
        // Each call gets its own copy, so the context of one invocation never carries over into
        // another.
        IdIconTransform transform = new IdIconTransform(this.resId, completion);
        transform.context = (Context) value;
        return transform;
    }

    @Override
    public final Object invoke(Object context, Object completion) {
        return ((IdIconTransform) create((kotlin.coroutines.Continuation) completion, context)).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultChecker.throwOnFailure(result);
        return this.context.getDrawable(this.resId);
    }
}
