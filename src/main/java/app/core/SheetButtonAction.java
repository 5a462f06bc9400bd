/*
 * Runs one button press as a hand-written suspend state machine. invoke copies this prototype with
 * the host, then invokeSuspend may call the toggle and then the callback, and either call can
 * suspend. The label field records where to resume: 0 before the toggle, 1 after it and 2 after
 * the callback, so a resumed run continues at the right step. Every path ends by returning Unit,
 * or the suspended marker while a call is pending.
 */
package app.core;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Action of one button of an enable/disable pair. Kind 0 is the first button (keep enabled or
 * enable) and asks for the feature on; kind 1 the second (disable or keep disabled) asks for it
 * off. When the asked state differs from the current one, the toggle gets (host, new state);
 * then the optional callback gets the host.
 */
public final class SheetButtonAction extends SuspendLambda implements SuspendFunction {
    public final boolean enabled;
    public final SuspendFunction toggle;
    public final kotlin.jvm.functions.Function2 callback;
    public final int kind;
    public Object host;

    public SheetButtonAction(boolean enabled, SuspendFunction toggle, kotlin.jvm.functions.Function2 callback, kotlin.coroutines.Continuation completion, int kind) {
        super(3, completion);
        this.enabled = enabled;
        this.toggle = toggle;
        this.callback = callback;
        this.kind = kind;
    }

    /** The single second button shown without the first one. */
    public SheetButtonAction(boolean enabled, SuspendFunction toggle, kotlin.jvm.functions.Function2 callback, kotlin.coroutines.Continuation completion) {
        super(3, completion);
        this.enabled = enabled;
        this.toggle = toggle;
        this.callback = callback;
        this.kind = 1;
    }

    private SheetButtonAction(SheetButtonAction action, Object host, kotlin.coroutines.Continuation completion) {
        super(3, completion);
        this.enabled = action.enabled;
        this.toggle = action.toggle;
        this.callback = action.callback;
        this.kind = action.kind;
        this.host = host;
    }

    @Override
    public final Object invoke(Object host, Object view, Object continuation) {
        // Each press gets its own copy holding the host and a fresh label, so the shared prototype
        // never carries per-run state.
        return new SheetButtonAction(this, host, (kotlin.coroutines.Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                // Example: enabled true with kind 1 asks for false, which differs, so the toggle
                // runs with false. Kind 0 asks for true, which matches, so the run goes straight
                // to the callback.
                boolean wanted = this.kind == 0;
                if (wanted != this.enabled && this.toggle != null) {
                    this.label = 1;
                    // The label is set before the call so that a suspended toggle resumes this
                    // object at step 1.
                    if (this.toggle.invoke(this.host, wanted, this) == suspended) {
                        return suspended;
                    }
                }
                return afterToggle(suspended);
            }
            case 1:
                ResultKt.throwOnFailure(result);
                return afterToggle(suspended);
            case 2:
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                // Any other label means the object was resumed without a run started through
                // invoke.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    private Object afterToggle(Object suspended) {
        if (this.callback == null) {
            return Unit.INSTANCE;
        }
        // Step 2 means only completion remains once the callback resumes.
        this.label = 2;
        if (this.callback.invoke(this.host, this) == suspended) {
            return suspended;
        }
        return Unit.INSTANCE;
    }
}
