package app.core;

public final class ThemeRefreshJob extends SuspendBlock implements TwoArgFunction {

    public final NotificationChannelManager owner;

    public ThemeRefreshJob(NotificationChannelManager owner, Continuation2 completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation2 create(Continuation2 completion, Object scope) {
        return new ThemeRefreshJob(owner, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ThemeRefreshJob)create((Continuation2)continuation, (CoroutineScope2)scope)).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultChecker.checkResult(result);
        EmailVerifier selfVerifier = (EmailVerifier)owner.emailVerifier;
        AccountDialogAction post = new AccountDialogAction(selfVerifier, 0);
        CoroutineLauncher2.launch(selfVerifier.scope, post);
        return UnitResult.INSTANCE;
    }
}
