/*
 * Continuation that resumes a suspend function by handing itself back to that function along with
 * the delivered result.
 */
package app.core;

public final class ContinuationWrapper3 extends Continuation {
    public int bitField0;
    public Object result;
    public final kotlin.jvm.functions.Function1 owner;

    public ContinuationWrapper3(kotlin.jvm.functions.Function1 suspendFunction, Continuation continuation) {
        super(continuation);
        this.owner = suspendFunction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit in bitField0, next to the stored result, before re-entering owner.
        this.bitField0 |= Integer.MIN_VALUE;
        return this.owner.invoke(this);
    }
}
