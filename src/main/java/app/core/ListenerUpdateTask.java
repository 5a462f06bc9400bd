package app.core;

/** Suspend block that runs a listener whose package was installed or updated. */
public final class ListenerUpdateTask extends SuspendLambda implements SuspendFunction2 {
    public final ManagedProfileController controller;
    public final ProviderConfig config;

    public ListenerUpdateTask(ManagedProfileController controller, ProviderConfig config, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.controller = controller;
        this.config = config;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation completion, Object value) {
        return new ListenerUpdateTask(controller, config, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultChecker.throwOnFailure(result);
        config.run();
        return UnitResult.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ListenerUpdateTask) create((kotlin.coroutines.Continuation) completion, scope)).invokeSuspend(UnitResult.INSTANCE);
    }
}
