/*
 * Coroutine body, written as a hand-made state machine, that asks the screen presenter's
 * permission helper for the phone-call permission. Label 0 starts the request. If the request
 * suspends, the coroutine is later resumed with label 1 and just finishes.
 */
package app.core;

/**
 * Asks for the phone-call permission after a call shortcut was refused for lack of it; the user
 * starts the shortcut again once it is granted.
 */
public final class CallAction extends SuspendLambda implements TwoArgFunction {
    public final ScreenPresenter launch;

    public CallAction(ScreenPresenter launch, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.launch = launch;
    }

    @Override
    public kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation completion, Object value) {
        return new CallAction(launch, completion);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Each invoke builds a new instance bound to the given continuation, so repeated starts
        // never share a label.
        return ((CallAction) create((kotlin.coroutines.Continuation) continuation, scope)).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        if (label == 0) {
            ResultChecker.throwOnFailure(result);
            // The label is advanced before the request so that a resume after suspension takes the
            // second branch; the permission answer itself is not read.
            label = 1;
            Object granted = ((PermissionHelper) launch.permissions).requestPermission("android.permission.CALL_PHONE", this);
            if (granted == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return granted;
            }
        } else if (label == 1) {
            ResultChecker.throwOnFailure(result);
        } else {
            // Any other label means invokeSuspend ran without invoke, or ran again after
            // finishing.
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return UnitResult.INSTANCE;
    }
}
