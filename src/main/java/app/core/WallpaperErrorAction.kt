/*
 * Error row action for the wallpaper screen that restarts loading the collections.
 */
package app.core

import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity
import dralalio.launcher.util.exception.ServerConnectionException
import kotlinx.coroutines.launch

// Action of the wallpaper screen's error row (kind 12): loads the collections again.
class WallpaperErrorAction(val activity: WallpaperCollectionActivity, val kind: Int, val error: ServerConnectionException) : () -> Unit {
    override fun invoke() {
        // Each call launches a new CollectionLoader, so repeated taps start repeated loads.
        LifecycleScopes.of(activity).launch(block = CollectionLoader(activity, null))
    }
}
