/*
 * Stores a resumed value and hands control back to the owning SuspendTask's execute, setting the
 * label's sign bit before re-entry.
 */
package app.core;

public final class FlaggedContinuation extends Continuation {
    public int label;
    public Object result;
    public final SuspendTask this$0;

    public FlaggedContinuation(SuspendTask owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(this);
    }
}
