/*
 * Wraps a coroutine Job as a RequestDelegate whose start, cancel and cleanup do nothing, so the
 * job is neither started nor cancelled here. Equality, hash code and text form depend only on that
 * job.
 */
package app.core;

public final class BaseRequestDelegate implements RequestDelegate {
    public final kotlinx.coroutines.Job job;

    public BaseRequestDelegate(kotlinx.coroutines.Job requestJob) {
        this.job = requestJob;
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final void cleanup() {
    }

    public final boolean equals(Object obj) {
        return (obj instanceof BaseRequestDelegate) && ObjectUtils.equal(this.job, ((BaseRequestDelegate) obj).job);
    }

    /**
     * Ignores the continuation and returns UnitResult.INSTANCE at once, so a caller waiting on the
     * result never suspends.
     */
    @Override
    public final Object getResult(kotlin.coroutines.Continuation requestContext) {
        return UnitResult.INSTANCE;
    }

    public final int hashCode() {
        return this.job.hashCode();
    }

    @Override
    public final void start() {
    }

    public final String toString() {
        return "BaseRequestDelegate(job=" + this.job + ")";
    }
}
