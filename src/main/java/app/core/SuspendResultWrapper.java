package app.core;

public final class SuspendResultWrapper extends Continuation {
    public int label;
    public Object result;
    public final CoroutineOwner owner;

    public SuspendResultWrapper(CoroutineOwner coroutine, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = coroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The result is stored before resuming so the owner's state machine can read it when it
        // continues.
        this.result = result;
        // sign bit marks the call as a resumption for the owner's state machine
        this.label |= Integer.MIN_VALUE;
        return owner.resume(null, this);
    }
}
