/*
 * Suspend block that looks up a settings entry through the notifier's settings repository. The
 * lookup key pairs the dataSource string with the user handle. invoke builds a fresh copy bound to
 * the given continuation and runs it right away with a unit result.
 */
package app.core;

import android.os.UserHandle;

public final class UserHandleCoroutine extends SuspendBlock implements CoroutineFunction {
    public final UsageBreakerNotifier notifier;
    public final String dataSource;
    public final UserHandle userHandle;

    public UserHandleCoroutine(UsageBreakerNotifier notifier, String dataSource, UserHandle userHandle, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.notifier = notifier;
        this.dataSource = dataSource;
        this.userHandle = userHandle;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation, Object obj) {
        return new UserHandleCoroutine(this.notifier, this.dataSource, this.userHandle, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The incoming result is checked before the repository is queried.
        ResultChecker.checkResult(obj);
        return this.notifier.settingsRepository.getAppEntry(new ProfileQuery(this.dataSource, this.userHandle));
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The arguments arrive as scope then continuation, but create takes them in the reverse
        // order, continuation first.
        return ((UserHandleCoroutine) create((kotlin.coroutines.Continuation) obj2, (kotlinx.coroutines.CoroutineScope) obj)).invokeSuspend(UnitResult.INSTANCE);
    }
}
