/*
 * Turns the integration off when the value captured at construction says it was on. Invoke runs a
 * fresh copy bound to the caller's continuation, and invokeSuspend makes the setting change. Kind
 * is copied along but is not read in this class.
 */
package app.core;

/**
 * "Keep disabled" button action of the integration settings: turns the integration off when it
 * is on.
 */
public final class DisableToggleAction extends SuspendLambda implements SuspendFunction {
    public final boolean enabled;
    public final IntegrationSettings settings;
    public final int kind;

    public DisableToggleAction(boolean enabled, IntegrationSettings settings, kotlin.coroutines.Continuation continuation, int kind) {
        super(3, continuation);
        this.enabled = enabled;
        this.settings = settings;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog, Object button, Object continuation) {
        // A new instance per press keeps each run's coroutine state separate from this template
        // object.
        DisableToggleAction action = new DisableToggleAction(this.enabled, this.settings, (kotlin.coroutines.Continuation) continuation, this.kind);
        return action.invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultChecker.throwOnFailure(result);
        // This uses the flag captured at construction and does not read the setting again. With
        // enabled false, the press changes nothing.
        if (this.enabled) {
            this.settings.setEnabled(false);
        }
        return UnitResult.INSTANCE;
    }
}
