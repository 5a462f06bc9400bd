/*
 * Applies the chosen artwork as the wallpaper at an optional position, logs an analytics event for
 * it, refreshes the activity's view model and then opens the home screen, in that order.
 */
package app.core

import android.graphics.drawable.Drawable
import android.os.Bundle
import dralalio.launcher.theming.ThemeManager
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity
import kotlin.coroutines.Continuation

class ApplyWallpaperAction(
    private val activity: WallpaperCollectionActivity,
    private val artwork: Drawable,
    private val position: Int?,
    private val params: WallpaperEntry,
    private val completion: Continuation<Any?>
) {
    suspend fun run() {
        (activity.themeHelper as ThemeManager)
            .writeDrawable(artwork, position)

        // Track the wallpaper being applied
        with(activity.lazyScope.value) {
            // The key "custom" gets its own event with no item id, while any other key is sent as
            // item_id on a shared event.
            if (params.key == "custom") {
                AnalyticsEvents.log(this, "custom_photo_wallpaper_applied")
            } else {
                val bundle = Bundle()
                bundle.putString("item_id", params.key)
                (this as EventLogger).logEvent("launcher_wallpaper_applied", bundle)
            }
        }

        activity.viewModel.refresh()

        activity.launchHomeScreen()
    }
}
