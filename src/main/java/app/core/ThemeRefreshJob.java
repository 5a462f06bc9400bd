/*
 * Coroutine body for a two-argument suspend lambda tied to a NotificationChannelManager. Each
 * create call makes a fresh copy bound to the same owner, and invoke runs that copy at once. The
 * body posts an AccountDialogAction on the owner's email verifier scope and returns without
 * suspending.
 */
package app.core;

public final class ThemeRefreshJob extends SuspendBlock implements TwoArgFunction {

    public final NotificationChannelManager owner;

    public ThemeRefreshJob(NotificationChannelManager owner, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation completion, Object scope) {
        return new ThemeRefreshJob(owner, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The copy is started with the Unit value because this is its first resumption.
        return ((ThemeRefreshJob)create((kotlin.coroutines.Continuation)continuation, (kotlinx.coroutines.CoroutineScope)scope)).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The result is checked before any work, so the action is only posted once that check
        // passes.
        ResultChecker.checkResult(result);
        EmailVerifier selfVerifier = (EmailVerifier)owner.emailVerifier;
        AccountDialogAction post = new AccountDialogAction(selfVerifier, 0);
        CoroutineLauncher2.launch(selfVerifier.scope, post);
        return UnitResult.INSTANCE;
    }
}
