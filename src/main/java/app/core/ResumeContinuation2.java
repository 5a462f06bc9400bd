/*
 * Resumption step for LruWidgetCache.load. It stores the incoming value, sets the sign bit of
 * label, then calls load again with a null first argument and this same object, so load sees the
 * saved result and label.
 */
package app.core;

public final class ResumeContinuation2 extends Continuation {
    public Object result;
    public int label;
    public final LruWidgetCache owner;

    public ResumeContinuation2(LruWidgetCache owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the continuation as resumed before re-entering the owner
        this.label |= 0x80000000;
        return this.owner.load(null, this);
    }
}
