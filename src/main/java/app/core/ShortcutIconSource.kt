/*
 * Contract for an icon pack that draws app, shortcut and resource icons in its own style. As a
 * KoinComponent, an implementation can fetch its dependencies from Koin. Every loading method
 * suspends and may return null.
 */
package app.core

import android.content.Context
import android.graphics.drawable.Drawable
import org.koin.core.component.KoinComponent

// Icon side of a built-in icon pack: draws app, shortcut and id icons in the pack's style.
interface ShortcutIconSource : KoinComponent {
    suspend fun getIconPack(): Any?
    fun canHandle(request: AbstractIconItem): Boolean
    suspend fun loadIcon(context: Context, request: AbstractIconItem, isFile: suspend () -> Drawable?, primaryIndex: Int, fromPack: Boolean): Drawable?
    suspend fun resolveIconById(resId: String, cacheKey: IconCache.SesamePackageKey, id: Int, configKey: suspend () -> Drawable?, isPrimary: Boolean): Drawable?
    suspend fun loadShortcutIcon(shortcutInfo: ShortcutItemBase, drawable: Drawable, id: Int, isPrimary: Boolean): Drawable?
    suspend fun loadAppIcon(app: PackageInfo2, configKey: suspend () -> Drawable?, id: Int, isPrimary: Boolean): Drawable?
    fun isCustomIconAllowed(): Boolean
    fun isEnabledByDefault(): Boolean
}
