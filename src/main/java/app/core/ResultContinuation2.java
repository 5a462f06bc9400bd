/*
 * Resumption object for IconRepository2.load: invokeSuspend saves the incoming result, sets the
 * sign bit of flags and calls load again with itself.
 */
package app.core;

public final class ResultContinuation2 extends Continuation {
    public int flags;
    public Object result;
    public final IconRepository2 owner;

    public ResultContinuation2(IconRepository2 iconRepository2, Continuation continuation) {
        super(continuation);
        this.owner = iconRepository2;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.load(this);
    }
}
