/*
 * Packs a wallpaper-screen action into a one-argument function whose argument is ignored; kind
 * selects the action when invoked.
 */
package app.core

import android.content.Intent
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity

/** Actions of the wallpaper screen: 0 back, 1 back from a preview, 2 pick a wallpaper from other apps. */
class CollectionAction(val activity: WallpaperCollectionActivity, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        // Every kind other than 0 and 1 opens the chooser.
        when (kind) {
            0 -> activity.finish()
            1 -> activity.animateToGrid()
            else -> activity.startActivity(Intent.createChooser(Intent(Intent.ACTION_SET_WALLPAPER), null))
        }
    }
}
