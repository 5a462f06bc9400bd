/*
 * Continuation for a suspended CoroutineOwner call: it saves the result, marks state, then
 * re-enters owner.resume passing itself.
 */
package app.core;

/**
 * 挂起调用的续体，恢复时交回 owner 继续执行
 */
public final class SuspendContinuation11 extends Continuation {
    public final CoroutineOwner owner;

    public int state = 0;

    public int tempIndex = 0;
    public int seqIndex = 0;

    public Object resultValue = null;

    public SuspendContinuation11(CoroutineOwner owner, Continuation p1) {
        super(p1);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.resultValue = result;
        // This sets the top bit and keeps the lower bits unchanged.
        this.state = this.state | Integer.MIN_VALUE;

        return this.owner.resume(0, null, 0, null, this);
    }
}
