/*
 * Suspend block that carries out the icon pack change: each invoke creates a fresh instance for
 * the given completion and runs its body immediately.
 */
package app.core;

import kotlin.coroutines.Continuation;

/** Applies the picked icon pack, then closes the picker. */
public final class ApplyIconPackJob extends SuspendBlock {
    public final IconPackPicker picker;

    public ApplyIconPackJob(IconPackPicker picker, Continuation completion) {
        super(2, completion);
        this.picker = picker;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new ApplyIconPackJob(picker, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // Applying comes before finishing, so the picker closes only after applyIconPack returns;
        // an exception thrown there skips finishSelection.
        picker.applyIconPack();
        picker.finishSelection();
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((ApplyIconPackJob) create((Continuation) completion, scope)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
