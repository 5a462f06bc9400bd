/*
 * Dialog button callback that sets the integration's enabled flag from its kind. Each invoke
 * builds a new instance around the given continuation and runs its body at once, so the stored
 * instance only carries the settings, the holder reference and the kind.
 */
package app.core;

import java.lang.ref.WeakReference;

/**
 * Dialog button action of the integration settings: kind 0 turns the integration on, kind 1
 * turns it off.
 */
public final class ToggleAction2 extends SuspendLambda implements SuspendFunction {
    public final IntegrationSettings settings;
    public final WeakReference holderRef;
    public final int kind;

    public ToggleAction2(IntegrationSettings settings, WeakReference holderRef, kotlin.coroutines.Continuation continuation, int kind) {
        super(3, continuation);
        this.settings = settings;
        this.holderRef = holderRef;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog, Object button, Object continuation) {
        ToggleAction2 action = new ToggleAction2(this.settings, this.holderRef, (kotlin.coroutines.Continuation) continuation, this.kind);
        return action.invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failed result is rethrown before the setting changes.
        ResultChecker.throwOnFailure(result);
        // Kind 0 stores true; kind 1 and any other kind store false.
        this.settings.setEnabled(this.kind == 0);
        return UnitResult.INSTANCE;
    }
}
