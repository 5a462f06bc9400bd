/*
 * Continuation that records the value it is resumed with, sets the sign bit of label and passes
 * itself back to the owner's runSuspend.
 */
package app.core;

public final class ContinuationWrapper4 extends Continuation {
    public int label;
    public Object result;
    public CoroutineOwner savedOwner;
    public final CoroutineOwner owner;

    public ContinuationWrapper4(CoroutineOwner owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.runSuspend(this);
    }
}
