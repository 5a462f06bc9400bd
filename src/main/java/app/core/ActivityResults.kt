/*
 * Builds a request with no intent or options, so nothing is launched; only its result callback is
 * registered, on the main thread, before the call suspends on the result.
 */
package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Suspends until the activity started elsewhere with this request code sends its result. */
suspend fun ActivityLauncher.awaitResult(requestCode: Int): ActivityResultData? {
    val request = LaunchRequest(this, null, requestCode, null)
    withContext(Dispatchers.Main) { resultCallbacks.addListener(request.registration) }
    return request.result.await() as ActivityResultData?
}
