/*
 * A suspend block that, under the cache's lock, trims an initialized, open DiskCacheChannel and
 * rebuilds it once 2000 or more operations are pending. invoke makes a fresh copy through create
 * and runs invokeSuspend at once. A failed trim or rebuild sets a flag on the cache instead of
 * throwing. A failed rebuild also swaps the writer for a buffered blackhole sink.
 */
package app.core;

import java.io.IOException;

public final class FlushJob extends SuspendBlock implements TwoArgFunction {
    public final DiskCacheChannel cache;

    public FlushJob(DiskCacheChannel cache, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.cache = cache;
    }

    @Override
    public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation, Object obj) {
        return new FlushJob(this.cache, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecker.throwOnFailure(obj);
        DiskCacheChannel cache = this.cache;
        synchronized (cache.lock) {
            // A cache that was never initialized, or is already closed, is left untouched, and the
            // job completes with the unit result.
            if (!cache.initialized || cache.closed) {
                return UnitResult.INSTANCE;
            }
            try {
                cache.trim();
            } catch (IOException unused) {
                // A failed trim only sets the flag, so the rebuild check below still runs.
                cache.trimFailed = true;
            }
            try {
                // Makes catching IOException from rebuild() legal here.
                if (false) {
                    throw (IOException) null;
                }
                // The rebuild starts at exactly 2000 pending operations or more; 1999 skips it.
                if (cache.pendingOperations >= 2000) {
                    cache.rebuild();
                }
            } catch (IOException unused2) {
                cache.rebuildFailed = true;
                okio.Sink sink = okio.Okio.blackhole();
                // Later writes go to a sink that discards bytes, so writing to the cache no longer
                // does any I/O.
                cache.writer = okio.Okio.buffer(sink);
            }
            return UnitResult.INSTANCE;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) obj;
        return ((FlushJob) create((kotlin.coroutines.Continuation) obj2, scope)).invokeSuspend(UnitResult.INSTANCE);
    }
}
