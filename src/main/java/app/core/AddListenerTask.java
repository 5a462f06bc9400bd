/*
 * Each invoke builds a fresh copy tied to the caller's continuation and runs its one step at once.
 * A failed result handed in is thrown before anything else runs.
 */
package app.core;

/** Suspend block that ran when a listener is added: runs it if its package is installed for the main user. */
public final class AddListenerTask extends SuspendLambda implements SuspendFunction2 {
    public final ManagedProfileController controller;
    public final ProviderConfig config;

    public AddListenerTask(ManagedProfileController controller, ProviderConfig config, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.controller = controller;
        this.config = config;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation completion, Object value) {
        return new AddListenerTask(controller, config, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultChecker.throwOnFailure(result);
        // The executed check comes first, so a config that already ran skips the lookup.
        // myUserHandle is the user this process runs as, and a null entry leaves the config unrun.
        if (!config.executed && controller.getAppEntry(new ProfileQuery(config.packageName, android.os.Process.myUserHandle())) != null) config.run();
        return UnitResult.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AddListenerTask) create((kotlin.coroutines.Continuation) completion, scope)).invokeSuspend(UnitResult.INSTANCE);
    }
}
