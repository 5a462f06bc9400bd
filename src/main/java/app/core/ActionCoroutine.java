/*
 * Coroutine body kept as a state machine over label. The first run calls openHomeSettings and
 * either finishes or returns the suspension marker; the resumed run only checks the result for
 * failure before completing with Unit.
 */
package app.core;

/**
 * Coroutine that opens the system's home app settings through the owner's default launcher
 * manager.
 */
public final class ActionCoroutine extends SuspendLambda implements Function2 {
    public final ContextOwner owner;

    public ActionCoroutine(ContextOwner owner, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation, Object value) {
        return new ActionCoroutine(this.owner, continuation);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Each invocation builds a fresh instance bound to the completion, so one object is never
        // resumed by two callers.
        return ((ActionCoroutine) create((kotlin.coroutines.Continuation) completion, scope)).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        if (this.label == 0) {
            ResultChecker.throwOnFailure(result);
            // label is set before the call, so that if the call suspends, the later resumption
            // takes the other branch.
            this.label = 1;
            Object opened = ((DefaultLauncherManager) this.owner.manager).openHomeSettings(null, false, this);
            if (opened == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return opened;
            }
        } else {
            ResultChecker.throwOnFailure(result);
        }
        return UnitResult.INSTANCE;
    }
}
