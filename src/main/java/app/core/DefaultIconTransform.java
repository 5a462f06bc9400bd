/*
 * Follows the Kotlin suspend lambda shape with arity 2. invoke clones itself through create with
 * the context as argument, then runs invokeSuspend at once. It never suspends, so the drawable or
 * null is the direct result.
 */
package app.core;

import android.content.Context;

/**
 * Icon transform of an item given no icon of its own: it loads the drawable resource when one is
 * given and otherwise yields no icon (null), so the item is shown without one.
 */
public final class DefaultIconTransform extends SuspendLambda implements IconTransform {
    public final int resId;
    public Context context;

    public DefaultIconTransform(int arity, int resId, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
        this.resId = resId;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation completion, Object value) {
        // A new instance for each call keeps one call's context out of another, while resId
        // carries over.
        DefaultIconTransform transform = new DefaultIconTransform(2, this.resId, completion);
        transform.context = (Context) value;
        return transform;
    }

    @Override
    public final Object invoke(Object context, Object completion) {
        return ((DefaultIconTransform) create((kotlin.coroutines.Continuation) completion, context)).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure passed in as the result is rethrown before any work.
        ResultChecker.throwOnFailure(result);
        return this.resId != 0 ? this.context.getDrawable(this.resId) : null;
    }
}
