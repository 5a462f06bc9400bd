/*
 * Runs the device-lock call as a SuspendLambda state machine on the presenter's actionState, which
 * is cast to LockScreenController. invoke makes a fresh copy through create and runs it, and
 * invokeSuspend moves from label 0 to label 1.
 */
package app.core;

/** Locks the device through the lock-screen controller the launch target holds (the built-in lock action). */
public final class LockDeviceAction extends SuspendLambda implements TwoArgFunction {
    public final ScreenPresenter launch;

    public LockDeviceAction(ScreenPresenter launch, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.launch = launch;
    }

    @Override
    public kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation completion, Object value) {
        return new LockDeviceAction(launch, completion);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // A new instance per call gives each run its own label, so the same lambda can be invoked
        // again; UnitResult serves as the starting result.
        return ((LockDeviceAction) create((kotlin.coroutines.Continuation) continuation, scope)).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Label 0 is the first entry, and label is set to 1 before the call so that a resume lands
        // in the label 1 branch.
        if (label == 0) {
            ResultChecker.throwOnFailure(result);
            label = 1;
            // The cast is unchecked; an actionState of any other type throws ClassCastException.
            Object locked = ((LockScreenController) launch.actionState).lockDevice(true, this);
            // When lockDevice suspends, the marker goes back to the caller, and the later resume
            // re-enters with label 1 and lockDevice's outcome.
            if (locked == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return locked;
            }
        } else if (label == 1) {
            // After a resume, a failed lockDevice is rethrown here; a successful value is not used
            // and the body ends with Unit.
            ResultChecker.throwOnFailure(result);
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return UnitResult.INSTANCE;
    }
}
