/*
 * Two-state coroutine. The first run calls the transform, and if that suspends, the later resume
 * re-enters invokeSuspend with the icon as its result. invoke copies the captured action, context
 * and pro into a new instance bound to the given continuation before starting it, so each call has
 * its own label.
 */
package app.core;

import android.content.Context;

/**
 * Coroutine body of {@link LauncherAction#fetchIcon}: runs the action's icon transform with the
 * context and returns the icon it gives.
 */
public final class FetchIconLambda extends SuspendLambda implements SuspendFunction2 {
    public final LauncherAction action;
    public final Context context;
    public final boolean pro;

    public FetchIconLambda(LauncherAction action, Context context, boolean pro, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.action = action;
        this.context = context;
        this.pro = pro;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation completion, Object value) {
        return new FetchIconLambda(this.action, this.context, this.pro, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FetchIconLambda) create((kotlin.coroutines.Continuation) completion, scope)).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0:
                ResultChecker.throwOnFailure(result);
                // label is set before the transform is called so that a resume after suspension
                // lands in case 1, not in a second transform call.
                this.label = 1;
                // Returns the icon, or the suspension marker when the transform suspends.
                return this.action.transform.invoke(this.context, this);
            case 1:
                ResultChecker.throwOnFailure(result);
                return result;
            default:
                // Any label other than 0 or 1 means the state machine was resumed without being
                // started.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
