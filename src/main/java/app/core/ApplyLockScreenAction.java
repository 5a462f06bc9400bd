/*
 * A two-argument suspend lambda that, when run, asks the owner's controller, cast to
 * LockScreenController, to apply the lock screen action with true, then completes with the unit
 * result. create and invoke each build a fresh instance bound to the same owner, so every run
 * starts with its own label. invokeSuspend is the state machine, and the label records whether the
 * controller call has already been started.
 */
package app.core;

/** Coroutine body that turns the lock screen action on through the toggle owner's controller. */
public final class ApplyLockScreenAction extends SuspendLambda implements TwoArgFunction {
    private final ToggleOwner owner;

    public ApplyLockScreenAction(ToggleOwner owner, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public kotlin.coroutines.Continuation<Object> create(kotlin.coroutines.Continuation<Object> completion, Object value) {
        return new ApplyLockScreenAction(owner, completion);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return new ApplyLockScreenAction(owner, (kotlin.coroutines.Continuation) continuation).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Label 0 starts the controller call. Label 1 is the resume after that call suspended,
        // where only the result's failure is checked.
        switch (label) {
            case 0:
                ResultChecker.checkResult(result);
                // The label is set before the call so that a resume after suspension lands in case
                // 1 instead of calling the controller a second time.
                label = 1;
                Object r = ((LockScreenController) owner.controller).applyLockScreenAction(true, this);
                if (r == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return r;
                }
                break;
            case 1:
                ResultChecker.checkResult(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return UnitResult.INSTANCE;
    }
}
