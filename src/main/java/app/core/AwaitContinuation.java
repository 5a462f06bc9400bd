/*
 * Continuation frame that, when resumed, stores the resumed value, marks the label and re-enters
 * the wrapped block with itself as the continuation.
 */
package app.core;

public final class AwaitContinuation extends Continuation {
    public PackActionHandler size;
    public Object result;
    public PackActionHandler cancelled;
    public int label;
    public Object source;
    public final kotlin.jvm.functions.Function1 block;

    public AwaitContinuation(kotlin.jvm.functions.Function1 suspendLambda, Continuation continuation) {
        super(continuation);
        this.block = suspendLambda;
    }

    @Override // app.core.Continuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags a resumption while leaving the low bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.block.invoke(this);
    }
}
