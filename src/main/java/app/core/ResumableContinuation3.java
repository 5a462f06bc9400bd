package app.core;

/**
 * Continuation frame for one suspending call of the owner; it keeps the resumed value and a flag
 * word that the owner reads on re-entry.
 */
public final class ResumableContinuation3 extends Continuation {
    public final CoroutineOwner owner;
    public Object result;
    public int stateFlags;

    public ResumableContinuation3(CoroutineOwner coroutineOwner, Continuation continuation) {
        super(continuation);
        this.owner = coroutineOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the owner that this call is being resumed
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.dispatch(null, this);
    }
}
