/*
 * Coroutine body that runs ToastUtils.execute on the store once and then finishes with Unit.
 * invoke builds a fresh block and starts it, and invokeSuspend is entered again on resume.
 */
package app.core;

/** The settings migration as launched (label 0), or one step of it waiting for its result (label 1). */
public final class MigrationBlock extends SuspendLambda implements SuspendFunction2 {
    public final PreferenceStore2 store;

    public MigrationBlock(PreferenceStore2 store, kotlin.coroutines.Continuation completion) {
        this(store, completion, 0);
    }

    public MigrationBlock(PreferenceStore2 store, kotlin.coroutines.Continuation completion, int label) {
        super(2, completion);
        this.store = store;
        this.label = label;
    }

    @Override
    public kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation completion, Object value) {
        return new MigrationBlock(store, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        if (label == 0) {
            // label is set before the call, so resuming after a suspension skips straight to the
            // result check.
            label = 1;
            result = ToastUtils.execute(store, this);
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        // Rethrows a failure carried in the resumed result; on the direct path it checks the value
        // execute returned.
        ResultChecker.throwOnFailure(result);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((MigrationBlock) create((kotlin.coroutines.Continuation) completion, scope)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
