/*
 * Stores the resumed result, sets the top bit of label, and re-enters the owner's handleResult
 * with this continuation.
 */
package app.core;

public final class ResultContinuation extends Continuation {
    public int label;
    public Object result;
    public final ResultHost owner;

    public ResultContinuation(ResultHost resultHost, Continuation continuation) {
        super(continuation);
        this.owner = resultHost;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing with Integer.MIN_VALUE sets only the sign bit and keeps the low bits. For
        // example, label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleResult(this);
    }
}
