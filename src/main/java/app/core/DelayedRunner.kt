/*
 * Suspending function object that, when invoked, makes the scheduler's navigator wait for the
 * scheduler's delay using its launcher state.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

class DelayedRunner(
    private val scheduler: DelayScheduler,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(scheduler) {
            navigator.awaitDelay(launcherState, delayMillis)
        }
    }
}
