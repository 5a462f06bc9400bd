package app.core;

import android.os.UserHandle;

public final class UserHandleCoroutine extends SuspendBlock implements CoroutineFunction {
    public final UsageBreakerNotifier notifier;
    public final String dataSource;
    public final UserHandle userHandle;

    public UserHandleCoroutine(UsageBreakerNotifier notifier, String dataSource, UserHandle userHandle, Continuation2 continuation) {
        super(2, continuation);
        this.notifier = notifier;
        this.dataSource = dataSource;
        this.userHandle = userHandle;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation, Object obj) {
        return new UserHandleCoroutine(this.notifier, this.dataSource, this.userHandle, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecker.checkResult(obj);
        // Settings are looked up by the pair of data source and user handle.
        return this.notifier.settingsRepository.loadSettings(new ProfileQuery(this.dataSource, this.userHandle));
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every call creates a new instance and starts it with UnitResult. The captured fields are
        // reused, but label state is not.
        return ((UserHandleCoroutine) create((Continuation2) obj2, (CoroutineScope2) obj)).invokeSuspend(UnitResult.INSTANCE);
    }
}
