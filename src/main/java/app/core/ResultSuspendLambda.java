/*
 * Wraps reading a ResultHolder2's value as a two-argument suspend block run in a coroutine scope;
 * call builds a fresh instance bound to the given continuation and runs its body at once.
 */
package app.core;

public final class ResultSuspendLambda extends SuspendBlock implements BinaryCallback {
    public final ResultHolder2 resultHolder;

    public ResultSuspendLambda(ResultHolder2 resultHolder2, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.resultHolder = resultHolder2;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation2, Object obj) {
        return new ResultSuspendLambda(this.resultHolder, continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result passed in is rethrown first; otherwise the held value is returned
        // straight away without suspending.
        ResultChecker.throwIfFailure(obj);
        return this.resultHolder.value;
    }

    @Override
    public final Object call(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope coroutineScope2 = (kotlinx.coroutines.CoroutineScope) obj;
        // The scope is passed to create, but the copy keeps only resultHolder and the
        // continuation, and the body is started with the unit value.
        return ((ResultSuspendLambda) create((kotlin.coroutines.Continuation) obj2, coroutineScope2)).invokeSuspend(UnitResult.INSTANCE);
    }
}
