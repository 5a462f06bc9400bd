/*
 * The new Job is an ordinary child, so its failure also cancels the parent; getJob throws when the
 * parent context has no Job.
 */
package app.core;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;

// Child scopes: a new scope whose job is a child of the parent's, so it can be cancelled alone.
public final class Scopes {
    public static SortScope create(CoroutineScope parent) {
        kotlin.coroutines.CoroutineContext ctx = parent.getCoroutineContext();
        return new SortScope(ctx.plus(JobKt.Job(JobKt.getJob(ctx))));
    }
}
