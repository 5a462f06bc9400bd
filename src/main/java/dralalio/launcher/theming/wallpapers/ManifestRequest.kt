/*
 * A suspending function object that obtains the manifest Source through ActivityDependency for its
 * activity and returns what load gives; the scope argument is not read.
 */
package dralalio.launcher.theming.wallpapers


import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.core.ActivityDependency

/** Loads the wallpaper manifest for the screen. */
class ManifestRequest(val activity: WallpaperCollectionActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> WallpaperCollectionManifest {
    override suspend fun invoke(scope: CoroutineScope): WallpaperCollectionManifest =
        ActivityDependency<WallpaperCollectionManifest.Source>(activity, 1).invoke().load()
}
