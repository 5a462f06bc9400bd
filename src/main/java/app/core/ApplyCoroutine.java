/*
 * Suspend block whose body runs the font ApplyTask once. invoke makes a fresh copy bound to the
 * given completion and runs its body at once, so each call starts from a new instance. A failure
 * result handed to invokeSuspend is rethrown before the task runs.
 */
package app.core;

import kotlin.coroutines.Continuation;

// Runs an ApplyTask in the font manager's scope.
public final class ApplyCoroutine extends SuspendBlock {
    public final FontManager fontManager;
    public final ApplyTask task;

    public ApplyCoroutine(FontManager fontManager, ApplyTask task, Continuation completion) {
        super(2, completion);
        this.fontManager = fontManager;
        this.task = task;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new ApplyCoroutine(fontManager, task, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        task.run();
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((ApplyCoroutine) create((Continuation) completion, scope)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
