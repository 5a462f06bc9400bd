/*
 * Both helpers publish a function into launchRequests on the main thread, and an observing
 * activity calls it with a weak reference to itself. awaitActivity completes a deferred with that
 * reference and suspends on it, while recreate runs the caller's block at most once, guarded by an
 * atomic flag.
 */
package app.core

import java.lang.ref.WeakReference
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The activity launcher the app's services use to reach whichever launcher activity is in front:
 * besides starting activities for a result, it hands that activity out, runs code on it and
 * recreates it after a theme or font change. Requests travel through launchRequests like the
 * launch requests do, so they wait for the next activity that observes them.
 */
class ActivityLauncherImpl : ActivityLauncher() {

    /** Suspends until a launcher activity observes the request, and returns a reference to it. */
    suspend fun awaitActivity(): WeakReference<BaseLauncherActivity> {
        val reference = CompletableDeferred<WeakReference<BaseLauncherActivity>>()
        // setValue must run on the main thread; withContext waits for it, so the request is
        // published before the await below.
        withContext(Dispatchers.Main) {
            launchRequests.value = object : ObjectFunction {
                // Every observer that sees the held value calls this again; complete on an already
                // completed deferred returns false, so only the first reference counts.
                override fun apply(obj: Any?): Any? {
                    @Suppress("UNCHECKED_CAST")
                    reference.complete(obj as WeakReference<BaseLauncherActivity>)
                    return UnitResult.INSTANCE
                }
            }
        }
        // The activity is held only weakly, so the reference may be cleared by the time the caller
        // reads it.
        return reference.await()
    }

    /** Runs block once, on the next launcher activity that observes the request, unless it is finishing. */
    fun recreate(block: (BaseLauncherActivity) -> Unit) {
        val done = java.util.concurrent.atomic.AtomicBoolean()
        // Unlike awaitActivity, this posts without waiting, so the call returns before the request
        // is published.
        mainHandler.post {
            launchRequests.value = object : ObjectFunction {
                override fun apply(obj: Any?): Any? {
                    val activity = (obj as WeakReference<*>).get() as BaseLauncherActivity?
                    if (activity != null && !activity.isFinishing && !done.getAndSet(true)) {
                        block(activity)
                    }
                    return UnitResult.INSTANCE
                }
            }
        }
    }
}
