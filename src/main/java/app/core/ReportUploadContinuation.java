/*
 * Holds the suspended state of UsageReportUploadWorker.buildAndUploadReport between suspension
 * points: the fields keep its working values and the worker it runs for, and invokeSuspend
 * re-enters that routine with this object when the awaited value arrives.
 */
package app.core;

import dralalio.launcher.usage.report.UsageReportUploadWorker;

import java.util.List;
import java.util.UUID;

public final class ReportUploadContinuation extends Continuation {
    public Object result;
    public long startTime;
    public int retryCount;
    public Iterable pendingReports;
    public UUID uploadId;
    public List reports;
    public long elapsedMillis;
    public int batchSize;
    public long lastUploadTime;
    public List failedReports;
    public int labelBits;
    public Iterable pendingUploads;
    public List queuedReports;
    public long deadlineMillis;
    public final UsageReportUploadWorker worker;

    public ReportUploadContinuation(UsageReportUploadWorker worker, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value is stored in result so the re-entered routine can pick it up.
        this.result = obj;
        // Sets the high bit to mark a resumed call before re-entering the upload routine.
        this.labelBits |= Integer.MIN_VALUE;
        return UsageReportUploadWorker.buildAndUploadReport(this.worker, 0L, 0L, 0L, this);
    }
}
