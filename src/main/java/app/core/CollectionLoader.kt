/*
 * Turns the screen's collection load into a suspend lambda run in a coroutine scope; the scope and
 * the completion argument are not used.
 */
package app.core

import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Loads the collections when the screen opens. */
class CollectionLoader(val activity: WallpaperCollectionActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.loadCollection()
}
