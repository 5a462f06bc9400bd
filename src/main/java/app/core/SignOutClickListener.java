/*
 * Coroutine body of a sign-out click, run as a three-argument suspend lambda whose invoke builds a
 * fresh instance on the given continuation and starts it at once. kind 0 calls promptIfUnverified
 * on the owner; any other value calls forceSignOut.
 */
package app.core;

// Sign-out button: kind 0 asks first when the account is active, 1 signs out at once.
public final class SignOutClickListener extends SuspendLambda implements SuspendFunction {
    public final EmailVerifier owner;
    public final int kind;
    private int state;

    public SignOutClickListener(EmailVerifier owner, kotlin.coroutines.Continuation continuation, int kind) {
        super(3, continuation);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver, Object view, Object completion) {
        return new SignOutClickListener(owner, (kotlin.coroutines.Continuation) completion, kind).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineBuilders.throwOnFailure(result);
        if (state == 0) {
            // state becomes 1 before the call, so a resume after suspension skips it and just
            // returns Unit.
            state = 1;
            Object r = kind == 0 ? owner.promptIfUnverified(this) : owner.forceSignOut(this);
            if (r == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) return r;
        }
        return UnitResult.INSTANCE;
    }
}
