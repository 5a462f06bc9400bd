/*
 * Resolves a dependency from the activity's component scope each time it is invoked, with kind
 * choosing the type looked up.
 */
package app.core

import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity
import dralalio.launcher.theming.wallpapers.WallpaperCollectionManifest

/** Lazily resolves a dependency of the wallpaper screen from its scope: 1 the manifest source, otherwise the preferences. */
class ActivityDependency<T>(val activity: WallpaperCollectionActivity, val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        // Kind 1 picks the manifest source type; every other kind, 0 included, yields
        // SharedPreferences.
        val type: Class<*> = if (kind == 1) WallpaperCollectionManifest.Source::class.java else android.content.SharedPreferences::class.java
        return ComponentScopes.scopeOf(activity).get<Any>(TypeKeys.of(type), null, null) as T
    }
}
