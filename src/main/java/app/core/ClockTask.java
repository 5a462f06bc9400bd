/*
 * Hand-written state machine for one suspend call. invoke makes a fresh instance and runs it. With
 * label 0 it starts the verification sync and returns the suspended marker if the sync suspends. A
 * later resume with label 1 skips the call and finishes.
 */
package app.core;

import kotlin.jvm.functions.Function2;

// Started with the purchase manager: brings the account's e-mail verification state up to date.
public final class ClockTask extends SuspendLambda implements Function2<Object, Object, Object> {
    private final NotificationChannelManager manager;

    public ClockTask(NotificationChannelManager manager, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.manager = manager;
    }

    @Override
    public kotlin.coroutines.Continuation<Object> create(kotlin.coroutines.Continuation<Object> completion, Object value) {
        return new ClockTask(manager, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((ClockTask) create((kotlin.coroutines.Continuation<Object>) completion, scope)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultChecker.throwOnFailure(result);
        // label records progress: on resume after a suspension it is already 1, so the sync is not
        // started twice.
        if (label == 0) {
            label = 1;
            // Passes this as the continuation, so the verifier resumes this task when it is done.
            Object state = ((EmailVerifier) manager.emailVerifier).syncVerificationState(this);
            // COROUTINE_SUSPENDED tells the caller the work continues later; any other value means
            // the sync finished at once.
            if (state == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) return state;
        }
        return kotlin.Unit.INSTANCE;
    }
}
