/*
 * Coroutine state machine whose two states live in label. create copies the captured action,
 * context and preferCache onto a new completion, and invoke builds such a fresh instance and
 * starts it, so each call gets its own label. The first pass sets label to 1 before calling
 * callSuperSuspend. If that suspends, the resumed value re-enters at case 1.
 */
package app.core;

import android.content.Context;

/**
 * Body of {@link LinkLauncherAction#fetchIcon}: run on the default dispatcher, it loads the icon
 * through the inherited fetchIcon and returns what that gives.
 */
public final class LinkIconLambda extends SuspendLambda implements SuspendFunction2 {
    public final LinkLauncherAction action;
    public final Context context;
    public final boolean preferCache;

    public LinkIconLambda(LinkLauncherAction action, Context context, boolean preferCache, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.action = action;
        this.context = context;
        this.preferCache = preferCache;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation completion, Object value) {
        return new LinkIconLambda(this.action, this.context, this.preferCache, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0:
                ResultChecker.throwOnFailure(result);
                this.label = 1;
                // Returns the icon, or the suspension marker when the inherited load suspends.
                return LinkLauncherAction.callSuperSuspend(this.action, this.context, this.preferCache, this);
            case 1:
                ResultChecker.throwOnFailure(result);
                // A failed resume rethrows through throwOnFailure; otherwise the resumed value is
                // returned unchanged.
                return result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LinkIconLambda) create((kotlin.coroutines.Continuation) completion, scope)).invokeSuspend(UnitResult.INSTANCE);
    }
}
