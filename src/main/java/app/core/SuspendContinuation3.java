/*
 * Resumption step for AppListRepository.loadApps. It saves the resumed value, sets the sign bit of
 * label and calls loadApps again with this same object, so the saved state carries across.
 */
package app.core;

public final class SuspendContinuation3 extends Continuation {
    public Object result;
    public int label;
    public final AppListRepository owner;

    public SuspendContinuation3(AppListRepository owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the continuation as resumed before re-entering the owner
        this.label |= 0x80000000;
        return this.owner.loadApps(this);
    }
}
