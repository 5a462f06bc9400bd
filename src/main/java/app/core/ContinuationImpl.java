/*
 * Adapts a four-argument function into a resumable continuation: each resume stores the incoming
 * result, marks label and calls the function again with this object as its continuation.
 */
package app.core;

public class ContinuationImpl extends Continuation {
    public int label;
    /** The dispatcher-intercepted form of this continuation, once made. */
    public kotlin.coroutines.Continuation intercepted;
    public Object result;
    public final kotlin.jvm.functions.Function4 function;

    public ContinuationImpl(kotlin.jvm.functions.Function4 function, Continuation completion) {
        super(completion);
        this.function = function;
    }

    @Override // app.core.Continuation
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the top bit of label and keeps the low bits; the function receives this object
        // as its last argument, so it can read label and result from it.
        this.label |= Integer.MIN_VALUE;
        Object invokeSuspend = this.function.invoke(null, 0, 0L, this);
        // The suspended marker goes back unchanged so the caller keeps waiting; any other value is
        // wrapped in a ResultValue.
        if (invokeSuspend == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return invokeSuspend;
        }
        return new ResultValue(invokeSuspend);
    }
}
