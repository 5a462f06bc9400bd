/*
 * Runs the home-chooser prompt as a resumable coroutine step. invoke makes a fresh copy bound to
 * the caller's continuation through create, then starts it with a unit result. invokeSuspend uses
 * label to tell a first run from a resume.
 */
package app.core;

/** Asks to make the launcher the default home app, from the view that was tapped (DefaultLauncherManager.promptSetDefault's work). */
public final class ShortcutClickAction extends SuspendLambda implements TwoArgFunction {
    public final DefaultLauncherManager manager;
    public final android.view.View view;

    public ShortcutClickAction(DefaultLauncherManager manager, android.view.View view, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.manager = manager;
        this.view = view;
    }

    @Override
    public kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation completion, Object value) {
        return new ShortcutClickAction(manager, view, completion);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((ShortcutClickAction) create((kotlin.coroutines.Continuation) continuation, scope)).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        if (label == 0) {
            ResultChecker.throwOnFailure(result);
            // label becomes 1 before the call, so that if openHomeChooser suspends, the later
            // resume lands in the label-1 branch instead of calling it again.
            label = 1;
            Object shown = manager.openHomeChooser(view, false, this);
            // The suspended marker is passed up unchanged so the caller suspends too. Any other
            // return means the chooser finished at once.
            if (shown == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return shown;
            }
        } else if (label == 1) {
            ResultChecker.throwOnFailure(result);
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return UnitResult.INSTANCE;
    }
}
