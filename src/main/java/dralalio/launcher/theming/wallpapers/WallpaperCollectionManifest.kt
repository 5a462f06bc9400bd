/*
 * Wraps the collections list; its Source interface is the single-method loader that
 * WallpaperCollectionClient implements.
 */
package dralalio.launcher.theming.wallpapers

/** The wallpaper collections offered by the server. */
class WallpaperCollectionManifest(val collections: List<Any>) {
    /** Loads the manifest; throws ServerConnectionException when the server cannot be reached. */
    fun interface Source {
        fun load(): WallpaperCollectionManifest
    }
}
