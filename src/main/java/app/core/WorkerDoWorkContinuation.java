/*
 * A resumable step for the ConstraintTrackingWorker work routine. On resume it stores the incoming
 * result, marks the label and calls ConstraintTrackingWorker.emgavNxJvmrYAr again with the worker
 * and this object.
 */
package app.core;

import androidx.work.impl.workers.ConstraintTrackingWorker;

public final class WorkerDoWorkContinuation extends Continuation {
    public Object result;
    public int label;
    public WorkState state;
    /**
     * The constructor does not set this field; the worker passed in is stored in worker.
     */
    public ConstraintTrackingWorker trackingWorker;
    public final ConstraintTrackingWorker worker;

    public WorkerDoWorkContinuation(ConstraintTrackingWorker trackingWorker, Continuation continuation) {
        super(continuation);
        this.worker = trackingWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return ConstraintTrackingWorker.emgavNxJvmrYAr(this.worker, this);
    }
}
