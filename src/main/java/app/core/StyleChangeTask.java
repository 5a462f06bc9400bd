/*
 * Coroutine body that calls selection.resolve(host) once, using label as a two-state machine.
 * label is set to 1 before the call. So when resolve suspends and the task is resumed,
 * invokeSuspend skips the call, rethrows a failed result and returns Unit. copy builds a fresh
 * task with the same selection and host for a new completion.
 */
package app.core;

/** Resolves the chosen shape once a new icon style is picked. */
public final class StyleChangeTask extends ScopeBlock {
    public final ShapeSelectionWrapper selection;
    public final ActivityHost host;

    public StyleChangeTask(ShapeSelectionWrapper selection, ActivityHost host, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.selection = selection;
        this.host = host;
    }

    @Override
    public ScopeBlock copy(kotlin.coroutines.Continuation completion) {
        return new StyleChangeTask(selection, host, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultChecker.throwOnFailure(result);
        if (label == 0) {
            label = 1;
            Object value = selection.resolve(host, this);
            if (value == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return value;
            }
        }
        return UnitResult.INSTANCE;
    }
}
