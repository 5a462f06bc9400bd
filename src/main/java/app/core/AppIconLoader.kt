/*
 * Looks up the activity for request's package through host's apps service, loads its icon with the
 * current icon pack, and wraps a non-null result as GrayableBitmapDrawable.
 */
package app.core

class AppIconLoader(private val host: IconHost, private val request: ShortcutItem) {

    suspend fun load(): GrayableBitmapDrawable? {
        val e = host

        // If no activity matches, load returns null before any icon pack is fetched.
        val info =
            (e.appsService as LauncherAppsWrapper).findActivity(request.packageInfo)
                ?: return null

        val iconPack = (e.launchController as LaunchController).getIconPack()
        val p = (e.iconProvider as IconProvider).getIconProvider() as WallpaperController

        return p.load(info, iconPack, false)?.let {
            GrayableBitmapDrawable(it)
        }
    }
}
