/*
 * Continuation that stores the resumed value, sets the top bit of label while keeping its lower
 * bits, and then calls the owning Cache's call again with itself.
 */
package app.core;

public final class SuspendContinuation6 extends Continuation {
    public Object result;
    public int label;
    public final Cache owner;

    public SuspendContinuation6(Cache cache, Continuation continuation) {
        super(continuation);
        this.owner = cache;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return owner.call(0, this);
    }
}
