/*
 * Builds a SortScope from a parent scope's context plus a new Job whose parent is the job that
 * CoroutineBuilders.jobOf finds in that context.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/**
 * Makes child scopes: same context as the parent, with an own job under the parent's job, so the
 * child can be cancelled alone and is cancelled with its parent.
 */
public final class ChildScopes {
    public static SortScope of(CoroutineScope parent) {
        CoroutineContext context = parent.getCoroutineContext();
        // plus replaces only the Job element of the parent context; every other element, such as
        // the dispatcher, is kept.
        return new SortScope(context.plus(kotlinx.coroutines.JobKt.Job(CoroutineBuilders.jobOf(context))));
    }
}
