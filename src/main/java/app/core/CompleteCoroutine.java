/*
 * Runs as a two-argument suspend lambda. invoke makes a fresh copy bound to the given continuation
 * and starts invokeSuspend on it. invokeSuspend asks the dialog's preference store to make the app
 * the default launcher, then finishes the dialog. The label field records where to resume, so a
 * suspended call continues at case 1 and does not repeat the request.
 */
package app.core;

/**
 * Finishing step of the first-start dialog in the daylight theme: offers to make the app the
 * default launcher, then closes the dialog.
 */
public final class CompleteCoroutine extends SuspendLambda implements BinaryFunction {
    public final FirstStartDialog dialog;

    public CompleteCoroutine(FirstStartDialog dialog, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.dialog = dialog;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation, Object obj) {
        return new CompleteCoroutine(dialog, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CompleteCoroutine) create((kotlin.coroutines.Continuation) continuation, scope)).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                ResultChecker.checkResult(result);
                // The label is set before the call so that, if the call suspends, the resume lands
                // in case 1 and goes straight to finishing the dialog.
                label = 1;
                // The answer does not matter: the dialog closes whether or not the app is now default.
                if (((DefaultLauncherManager) dialog.preferenceStore).trySetDefaultLauncher(this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
                break;
            case 1:
                ResultChecker.checkResult(result);
                break;
            // Any other label means the coroutine was resumed without first being started through
            // invoke.
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        dialog.finish();
        return UnitResult.INSTANCE;
    }
}
