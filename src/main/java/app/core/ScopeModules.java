/*
 * Builds SortScope children that keep the parent's context elements but replace its job with a
 * SupervisorJob.
 */
package app.core;

import kotlinx.coroutines.Job;

/** Makes scopes for injected modules. */
public final class ScopeModules {
    private ScopeModules() {
    }

    /** A child of the given scope: cancelled with it, but its own failures stay inside. */
    public static SortScope create(SortScope parent) {
        // A parent with no Job gives null here, and the supervisor then has no parent.
        Job parentJob = (Job) parent.coroutineContext.get(Job.Key);
        return new SortScope(parent.coroutineContext.plus(kotlinx.coroutines.SupervisorKt.SupervisorJob(parentJob)));
    }
}
