/*
 * Coroutine body that inverts the integration setting held by its owner. create makes a new
 * instance for each run with the given completion, invoke runs it straight away, and invokeSuspend
 * does the work without suspending.
 */
package app.core;

/**
 * Coroutine that flips the integration setting of an {@link ActionOwner}.
 */
public final class ToggleContinuation extends SuspendLambda implements Function2 {
    public final ActionOwner owner;

    public ToggleContinuation(ActionOwner owner, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation, Object value) {
        return new ToggleContinuation(this.owner, continuation);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((ToggleContinuation) create((kotlin.coroutines.Continuation) completion, scope)).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failed resume result is rethrown before the setting is touched.
        ResultChecker.throwOnFailure(result);
        IntegrationSettings settings = this.owner.mainHandler;
        // Reads the current value, then writes its opposite, so a setting that was on is turned
        // off and one that was off is turned on.
        settings.setEnabled(!settings.isEnabled());
        return UnitResult.INSTANCE;
    }
}
