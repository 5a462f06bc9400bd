/*
 * Resumes a suspended EmailVerifier.syncVerificationState call: invokeSuspend keeps the resumed
 * value in result, sets the sign bit of resumeFlags and calls back into the verifier with this
 * object.
 */
package app.core;

public final class ContinuationWrapper extends Continuation {
    public int resumeFlags;
    public Object result;
    public final EmailVerifier owner;

    public ContinuationWrapper(EmailVerifier verifier, Continuation continuation) {
        super(continuation);
        this.owner = verifier;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeFlags |= Integer.MIN_VALUE;
        return this.owner.syncVerificationState(this);
    }
}
