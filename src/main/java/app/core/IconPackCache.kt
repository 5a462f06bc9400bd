/*
 * An LruCache capped at two packs. On a miss, create builds the entry from ThemeUtils3 when
 * isPresent accepts the key, and from IconPackData otherwise.
 */
package app.core

import android.util.LruCache

/** The icon packs read into memory by package name; a pack is read on its first request. */
class IconPackCache(private val controller: LaunchController) : LruCache<String, IconPackResult>(2) {
    /**
     * A null result is not cached, so a later get retries.
     */
    override fun create(key: String): IconPackResult? =
        if (ThemeUtils3.isPresent(key)) ThemeUtils3.createThemedItem(ThemeUtils3(), key, controller.packResolver)
        else IconPackData.load(controller.context, key)
}
