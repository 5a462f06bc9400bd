/*
 * The three sets are concurrent, so the resolver can record apps from several threads. Each load
 * call filters apps in its own order and keeps only members, so an app recorded in a set but
 * absent from apps is not returned.
 */
package app.core

import java.util.concurrent.ConcurrentHashMap

/**
 * The apps of the alternative icon pack, sorted by how the pack covers them: apps it has no icon for, apps
 * shown with a fallback icon and apps shown with their category's icon. The icon resolver records each app here.
 */
class AlternativeIconPackSource(
    @JvmField val iconPacks: IconPackRepository,
    @JvmField val apps: Collection<AbstractIconItem>,
) {
    @JvmField val unsupported: MutableSet<AbstractIconItem> = ConcurrentHashMap.newKeySet()
    @JvmField val fallback: MutableSet<AbstractIconItem> = ConcurrentHashMap.newKeySet()
    @JvmField val categoryIcon: MutableSet<AbstractIconItem> = ConcurrentHashMap.newKeySet()

    /**
     * Each call rescans apps, at one set lookup per app.
     */
    suspend fun loadUnsupportedApps(): List<AbstractIconItem> = apps.filter { it in unsupported }

    suspend fun loadFallbackApps(): List<AbstractIconItem> = apps.filter { it in fallback }

    suspend fun loadCategoryIconApps(): List<AbstractIconItem> = apps.filter { it in categoryIcon }
}
