package app.core;

/** Suspend block that marks a listener whose package was removed as not run. */
public final class ListenerDisableTask extends SuspendLambda implements SuspendFunction2 {
    public final ManagedProfileController controller;
    public final ProviderConfig config;

    public ListenerDisableTask(ManagedProfileController controller, ProviderConfig config, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.controller = controller;
        this.config = config;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation completion, Object value) {
        return new ListenerDisableTask(controller, config, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultChecker.throwOnFailure(result);
        config.executed = false;
        return UnitResult.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ListenerDisableTask) create((kotlin.coroutines.Continuation) completion, scope)).invokeSuspend(UnitResult.INSTANCE);
    }
}
