/*
 * Loads launcher icons by trying the current icon pack, then a bold vivid Material renderer for
 * launcher actions, then a caller fallback, and finally a theme color. Found drawables pass
 * through a lazily built WallpaperController sized to the max icon size. The controller is cached
 * and dropped whenever the registered listeners report a cache clear or size change.
 */
package app.core

import android.content.Context
import android.graphics.drawable.Drawable

import dralalio.launcher.R
import dralalio.launcher.icon.icon_pack.builtin.IconPackConfig.Material.Shade
import dralalio.launcher.icon.icon_pack.builtin.IconPackConfig.Material.Thickness

class IconProvider(
    private val context: Context,
    pu: Dispatcher,
    private val settings: GestureHelper,
    private val iconCache: AppsProvider,
    private val factory: SettingsHost,
    private val userConfig: FolderStore,
    pje: IconCache
) : Messenger, SizeChangeListener, CacheInvalidator, PrefsStore {

    /**
     * Built lazily and dropped by clearCaches and onSizeChanged, so the next request rebuilds it with
     * the current max icon size.
     */
    private var cachedProvider: WallpaperController? = null
    private val iconShape: IconCache = pje
    /**
     * Renderer shares the same IconCache passed in as pje, and is used only for LauncherAction
     * items.
     */
    private val iconStyle: MaterialIconRenderer = MaterialIconRenderer(
        shadeConfig = MaterialConfig(Shade.VIVID, Thickness.BOLD),
        iconShape = pje
    )

    /**
     * These registrations are the only way clearCaches and onSizeChanged get called; both casts throw if
     * other implementations are passed in.
     */
    init {
        (pu as MemoryManagerImpl).listeners.items.add(this)
        (settings as IconCache).listeners.items.add(this)
    }

    override fun clearCaches() {
        cachedProvider = null
    }

    // Tries the icon pack, then the rendered launcher action, then the caller's fallback.
    suspend fun loadIcon(
        context: Context,
        item: AbstractIconItem,
        fallback: ObjectFunction,
        flag: Boolean
    ): Any? {
        // Shortcut items are rejected before any pack lookup or rendering happens.
        if (item is ShortcutItem) {
            throw IllegalArgumentException("AppItemInfo are not supported")
        }

        val pack: WallpaperConfig? = (factory as DefaultSettingsHost).currentIconPack()
        val maxSize = (settings as IconCache).getMaxIconSize()
        // Falls through to rendering when there is no pack or the pack returns null; non-action
        // items then stay null.
        val drawable: Drawable? = pack?.loadIcon(context, item, fallback, maxSize, flag) as Drawable?
            ?: (item as? LauncherAction)?.let {
                iconStyle.render(
                    item = it.itemId,
                    spec = IconSpec(1, 1, null),
                    size = maxSize,
                    key = IconKeyFactory.create(it)
                ) as Drawable?
            }

        if (drawable != null) {
            // Pack and rendered icons pass false as the last flag, while fallback icons pass the
            // folder store's isEnabled value.
            return (getIconProvider() as WallpaperController).applyDrawable(drawable, item.key.user, false)
        }
        val fallbackDrawable = fallback.load() as Drawable?
        return if (fallbackDrawable != null) {
            (getIconProvider() as WallpaperController).applyDrawable(
                fallbackDrawable, item.key.user, (userConfig as DefaultFolderStore).isEnabled
            )
        } else {
            // This plain color drawable is returned without going through the cached provider.
            android.graphics.drawable.ColorDrawable(ColorResolver.resolveAttrColor(
                context, R.attr.primaryColorThinAgainstWhite, null, 6
            ))
        }
    }

    fun getIconProvider(): SheetObserver {
        val provider = cachedProvider
        if (provider == null) {
            val size = (settings as IconCache).getMaxIconSize()
            // A zero max size throws here before anything is cached, so each later call retries
            // the build.
            require(size != 0) { "Failed requirement." }
            val newProvider = WallpaperController(context, iconCache, factory, size)
            cachedProvider = newProvider
            return newProvider
        }
        return provider
    }

    override fun onSizeChanged() {
        cachedProvider = null
    }
}
