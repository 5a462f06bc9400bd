/*
 * Continuation frame for resuming UsageStatsSource.queryUsage. On resumption it stores the
 * incoming result, marks the label and calls queryUsage again with itself as the continuation.
 */
package app.core;

public final class SuspendContinuation9 extends Continuation {
    public Object result;
    public int label;

    public final UsageStatsSource owner;

    public SuspendContinuation9(UsageStatsSource usageStatsSource, Continuation completion) {
        super(completion);
        this.owner = usageStatsSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR sets the sign bit of label and keeps its lower bits. If queryUsage suspends again
        // the sentinel is returned as is; any other outcome is wrapped in ResultWrapper.
        this.label |= -2147483648;
        Object outcome = this.owner.queryUsage(null, this);

        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (outcome == suspended) {

            return suspended;
        }
        return new ResultWrapper(outcome);
    }
}
