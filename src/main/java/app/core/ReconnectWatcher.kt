/*
 * Loops without end, waiting five seconds before each loadCollection call, so the first attempt
 * comes five seconds in; the loop stops only on cancellation, seen at delay, or on an exception
 * from loadCollection.
 */
package app.core

import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Retries loading every few seconds; a successful load cancels this job. */
class ReconnectWatcher(val activity: WallpaperCollectionActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            delay(5000L)
            activity.loadCollection()
        }
    }
}
