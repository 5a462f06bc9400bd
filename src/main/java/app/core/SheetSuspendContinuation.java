/*
 * Resumes a suspended call on AppComponent2. invokeSuspend stores the incoming value in result and
 * sets the sign bit of label. It then calls owner.onSuspend again, passing this continuation and
 * two null arguments.
 */
package app.core;

public final class SheetSuspendContinuation extends Continuation {
    public int label;
    public Object result;
    public final AppComponent2 owner;

    public SheetSuspendContinuation(AppComponent2 owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.onSuspend(null, null, this);
    }
}
