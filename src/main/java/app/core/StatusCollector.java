/*
 * Implements one suspend block through SuspendBlock. create copies the captured item and holder
 * into a fresh instance bound to the given continuation, and invoke runs that copy's
 * invokeSuspend. invokeSuspend rethrows a failed earlier result, then starts the item's drawable
 * if it is Animatable.
 */
package app.core;

import android.graphics.drawable.Animatable;

// Starts a row's drawable when it is animatable, once the row is bound.
public final class StatusCollector extends SuspendBlock {
    public final ImageRowItem item;
    public final StatusViewHolder holder;

    public StatusCollector(ImageRowItem item, StatusViewHolder holder, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation, Object obj) {
        return new StatusCollector(item, holder, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure carried in by the previous step is thrown here, before the drawable is
        // touched.
        ResultChecker.throwIfFailure(obj);
        if (item.drawable instanceof Animatable) ((Animatable) item.drawable).start();
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Every call works on a new instance, so repeated invocations share no state; Unit is the
        // starting result.
        return ((StatusCollector) create((kotlin.coroutines.Continuation) continuation, scope)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
