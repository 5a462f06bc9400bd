/*
 * Saves the result a suspended pipeline call resumed with, sets the top bit of flags, making it
 * negative, and calls execute again with this continuation as its state.
 */
package app.core;

import android.content.Context;

public final class SuspendContinuation12 extends Continuation {
    public int flags;
    public Object result;
    public Context context;
    public final ResultHolder2 pipeline;

    public SuspendContinuation12(ResultHolder2 resultHolder2, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.pipeline = resultHolder2;
    }

    @Override // app.core.Continuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= 0x80000000;
        return this.pipeline.execute(null, this);
    }
}
