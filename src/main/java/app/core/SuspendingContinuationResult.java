/*
 * Resumes BillingRepository.awaitReadyClient after suspension by storing the resumed value and
 * re-entering that method with this object.
 */
package app.core;

public final class SuspendingContinuationResult extends Continuation {
    public int label;
    public Object result;
    public final BillingRepository owner;

    public SuspendingContinuationResult(BillingRepository owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        label |= 0x80000000;
        Object outcome = owner.awaitReadyClient(this);
        // The suspension marker is passed through unchanged; any other outcome is wrapped in
        // ResultWrapper before it is returned.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new ResultWrapper(outcome);
    }
}
