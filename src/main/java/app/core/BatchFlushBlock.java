/*
 * Runs as a coroutine block that, once resumed, passes the result to ResultChecker.throwOnFailure
 * and then calls the batcher's updateBatch with the request's items and false, finishing with the
 * unit value. copy builds a fresh block around a new continuation and keeps the same request and
 * batcher.
 */
package app.core;

/** Flushes a batch of notifications. */
public final class BatchFlushBlock extends ScopeBlock {
    public final BatchRequest request;
    public final NotificationBatcher batcher;

    public BatchFlushBlock(BatchRequest request, NotificationBatcher batcher, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.request = request;
        this.batcher = batcher;
    }

    @Override
    public ScopeBlock copy(kotlin.coroutines.Continuation completion) {
        return new BatchFlushBlock(request, batcher, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultChecker.throwOnFailure(result);
        // Posts the summary of the held notifications now instead of at the batch time.
        batcher.updateBatch(request.items, false);
        return UnitResult.INSTANCE;
    }
}
