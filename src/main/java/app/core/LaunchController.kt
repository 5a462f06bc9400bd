package app.core

import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.LruCache
import androidx.core.content.edit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import np.NPFog

/**
 * Manages the selected icon pack and loads and caches its engines.
 */
class LaunchController(
    val context: Context,
    private val prefs: SharedPreferences,
    val packResolver: IconCache,
    private val iconCaches: KeyedMaps,
    private val eventBus: AnalyticsTracker,
    private val packageHelper: Notifier,
    private val appInfoProvider: Analytics,
    owner: Dispatcher,
) : CacheInvalidator, ConfigAware, SummaryProvider {

    // ── Constants & Resolvers ────────────────────────────────────────

    companion object {
        /**
         * Maps a package name to an analytics tracking group.
         */
        @JvmStatic
        fun resolveIconGroup(packageName: String?): IconGroup = when {
            // A null package means no pack is selected, so it is reported under the system group.
            packageName == null -> IconGroup("System", "System")
            ThemeUtils3.isPresent(packageName) -> {
                val entry = BaseIconStyles.find(packageName)
                // Hidden style entries, and names with no entry, are reported as "System".
                if (entry != null && !entry.hidden) IconGroup(packageName, "anycons") 
                else IconGroup("System", "System")
            }
            // The "~dots~" check comes after the isAnyCons check, so it only applies when that
            // check is false.
            packageName == "~dots~" -> IconGroup("~dots~", "anycons")
            else -> IconGroup("ThirdParty", "ThirdParty")
        }
    }

    // ── Internal State ──────────────────────────────────────────────

    val selectedIconPackVersion: Long by PreferenceProperty(prefs, "dralalio.launcher.key.ICON_PACK_VERSION", 0L)

    // In-memory cache of icon packs by package name
    private val iconPackCache = IconPackCache(this)

    // Cache of loaded engines, guarded by [mutex]
    private val resultCache = LruCache<String, CacheKeyResolver>(2)
    private val mutex = Mutex()

    init {
        // Registers this instance with the owner's events so it receives cache invalidation
        // callbacks.
        (owner as MemoryManagerImpl).listeners.items.add(this)
    }

    // ── Clearable ───────────────────────────────────────────────────

    override fun clearCaches() {
        iconPackCache.evictAll()
        resultCache.evictAll()
        iconCaches.primaryMap.clear()
        iconCaches.secondaryMap.clear()
    }

    // ── Selection State ─────────────────────────────────────────────

    /** Returns the selected icon pack from the in-memory cache. */
    @Synchronized
    fun getIconPack(): IconPackResult? {
        return loadCachedIconPack(getIconPackPackage())
    }

    fun getIconPackPackage(): String? {
        return prefs.getString("dralalio.launcher.key.ICON_PACK_PACKAGE", null)
    }

    /** The selected pack's name when it is a built-in generated style, else null. */
    fun getStyleName(): String? = getIconPackPackage()?.takeIf { ThemeUtils3.isPresent(it) }

    fun getIconPackLabel(): String {
        return prefs.getString("dralalio.launcher.key.ICON_PACK_LABEL", null)
            ?: context.getString(NPFog.d(2141457444))
    }

    /**
     * Persist the selected icon pack and clear relevant caches.
     */
    fun saveIconPack(iconPack: IconPackInfo2?) {
        // Rejects a valid, non-null pack while the stats from appInfoProvider are disabled.
        // Clearing the pack with null is always allowed.
        require(iconPack == null || !iconPack.isValid || appInfoProvider.getStats().enabled)

        // Record the time of this change
        prefs.edit {
            putLong("dralalio.launcher.key.LAST_UPDATED_DB_TIME", System.currentTimeMillis())
        }

        val pkg = iconPack?.packageName
        // All three keys go in one edit, so the package, label and version stay consistent with
        // each other.
        prefs.edit {
            putString("dralalio.launcher.key.ICON_PACK_PACKAGE", pkg)
            putString("dralalio.launcher.key.ICON_PACK_LABEL", iconPack?.label)
            putLong("dralalio.launcher.key.ICON_PACK_VERSION", iconPack?.version ?: 0L)
        }

        // Analytics logging
        val group = resolveIconGroup(pkg)
        val bundle = Bundle().apply {
            putString("item_id", group.itemId)
            putString("group_id", group.groupId)
        }
        eventBus.logEvent("icon_pack_changed", bundle)
        eventBus.logStringEvent("SelectedIconPack", group.itemId)

        // Invalidate all icon-related caches since the pack has changed
        iconPackCache.evictAll()
        resultCache.evictAll()
        iconCaches.primaryMap.clear()
        iconCaches.secondaryMap.clear()
    }

    /** Returns the icon pack for the package from the in-memory cache. */
    @Synchronized
    fun loadCachedIconPack(packageName: String?): IconPackResult? {
        // Without a stored package, no pack is selected and nothing is looked up.
        if (packageName == null) return null
        return iconPackCache[packageName]
    }

    /**
     * Loads the engine for the specified icon pack on the IO dispatcher.
     */
    suspend fun launchIconPackLoad(packageName: String) = withContext(Dispatchers.IO) {
        loadIconPackCached(packageName)
    }

    /**
     * Returns the cached engine for the pack, loading and caching it under the mutex when missing.
     */
    suspend fun loadIconPackCached(packageName: String): CacheKeyResolver? {
        return mutex.withLock {
            val cached = resultCache[packageName]
            // Returning from inside the lock means two callers racing for the same pack trigger
            // only one load.
            if (cached != null) return@withLock cached

            val result = queryIconPack(packageName)
            // A null result is not cached, so a missing pack is queried again on the next call.
            if (result != null) {
                resultCache.put(packageName, result)
            }
            result
        }
    }

    // ── Internal Orchestration ──────────────────────────────────────

    suspend fun queryIconPack(packageName: String): CacheKeyResolver? {
        // The synchronized lookup runs on the Default dispatcher, and the result is used here
        // afterwards.
        val data = withContext(Dispatchers.Default) {
            loadCachedIconPack(packageName)
        }
        
        if (data is IconPackData) {
            val resources = data.resources
            val componentToIcon = mutableMapOf<String, String>()
            val resourceIds = mutableMapOf<String, ComponentName>()

            for ((filterKey, iconName) in data.components) {
                // Entries that are not in the "ComponentInfo{pkg/cls}" form are skipped instead of
                // failing the whole load.
                val component = parseComponentName(filterKey) ?: continue
                // Keyed by package name, so when a pack lists several activities of one package,
                // the last entry read wins.
                componentToIcon[component.packageName] = iconName
                resourceIds[iconName] = component
            }

            val launcherIcons = IconPackIndex.load(context, resources, packageHelper)
            return LoadedIconPack(data, launcherIcons, componentToIcon, resourceIds)
        } else if (data is ShortcutIconResolver) {
            val fallbackKeys = KeyMaps.defaults
            val labels = arrayListOf(
                context.getString(NPFog.d(2141458366)),
                context.getString(NPFog.d(2141458367)),
                context.getString(NPFog.d(2141458361))
            )
            // Pre-parsing and loading shortcut engine
            val launcherIcons = ShortcutIconSet(context, packageHelper, fallbackKeys, labels)
            return ShortcutResolver(data, launcherIcons, fallbackKeys)
        }

        // Any other cached result type, or a cache miss, produces no engine.
        return null
    }

    private fun parseComponentName(filterKey: String): ComponentName? {
        val prefix = "ComponentInfo{"
        if (!filterKey.startsWith(prefix) || !filterKey.endsWith("}")) {
            return null
        }
        
        // Drops the "ComponentInfo{" prefix and the closing brace, so "ComponentInfo{a.b/.Main}"
        // becomes "a.b/.Main".
        val content = filterKey.substring(prefix.length, filterKey.length - 1)
        val separatorIdx = content.indexOf('/')
        // Without a '/' separator no class name can be split out, so the key is rejected.
        if (separatorIdx < 0) return null
        
        val packagePart = content.substring(0, separatorIdx)
        val classPart = content.substring(separatorIdx + 1)
        
        return ComponentName(packagePart, classPart)
    }
}
