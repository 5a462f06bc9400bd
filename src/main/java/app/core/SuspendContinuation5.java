/*
 * Resumption state for a suspended ResultOperation call, holding the step label and the last
 * resumed result.
 */
package app.core;

public final class SuspendContinuation5 extends Continuation {

    public int label;
    public Object result;
    public final ResultOperation operation;

    public SuspendContinuation5(ResultOperation variable, Continuation continuation) {
        super(continuation);
        this.operation = variable;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The sign bit marks that the operation is being resumed.
        this.label |= Integer.MIN_VALUE;
        // Passing itself lets the operation read label and result so it can continue from its
        // saved step.
        Object value = this.operation.execute(0, null, 0, this);
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return new ResultWrapper(value);
    }
}
