/*
 * Runs the invite acceptance as a coroutine block. invoke builds a fresh task and starts it with
 * Unit, and invokeSuspend resumes it after acceptInvite suspends.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Accepts the pending invite from a settings dialog. */
public final class AcceptInviteTask extends SuspendBlock {
    public final InviteAcceptor acceptor;
    public final ActivityHost host;

    public AcceptInviteTask(InviteAcceptor acceptor, ActivityHost host, Continuation completion) {
        super(2, completion);
        this.acceptor = acceptor;
        this.host = host;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new AcceptInviteTask(acceptor, host, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // label 0 marks the first run; any later call is the resume after acceptInvite, which only
        // checks the result and finishes.
        if (label == 0) {
            kotlin.ResultKt.throwOnFailure(result);
            label = 1;
            Object r = acceptor.acceptInvite(null, this);
            // If acceptInvite finished without suspending, execution falls through and the block
            // completes at once.
            if (r == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return r;
        } else {
            kotlin.ResultKt.throwOnFailure(result);
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Each invocation runs on its own new task.
        return ((AcceptInviteTask) create((Continuation) completion, scope)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
