/*
 * Holds the resumable state of InviteStateHolder.awaitState. Each resume saves the result, flags
 * the label and calls awaitState again with false and this continuation.
 */
package app.core;

public final class SuspendContinuation2 extends Continuation {
    public int label;
    public Object result;
    public final InviteStateHolder owner;

    public SuspendContinuation2(InviteStateHolder inviteStateHolder, Continuation $completion) {
        super($completion);
        this.owner = inviteStateHolder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitState(false, this);
    }
}
