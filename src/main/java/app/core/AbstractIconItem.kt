/*
 * Base class for launcher items that loads each item's icon on demand and caches it, then launches
 * the item through a subclass hook. The plain and badged icons are cached separately: when
 * isCacheEnabled is true they go into the shared maps of iconCache keyed by itemKey, otherwise
 * into per-instance fields. launch builds scale-up options from the tapped view and hands them to
 * startItem. Equality and hashing depend only on itemKey. The profile flags are fixed once, at
 * construction. The companion holds comparators for ordering items.
 */
package app.core

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.provider.Settings
import android.view.View
import dralalio.launcher.savesystem.Database
import java.util.concurrent.atomic.AtomicInteger

abstract class AbstractIconItem(
    @JvmField
    val key: ProfileQuery,
    @JvmField
    val itemKey: PackedId,
    @JvmField
    val stringKey: String,
    @JvmField
    val source: SessionMode,
    @JvmField
    protected val user: SectionKey,
    @JvmField
    val position: Int?,
    params: RetryPolicy
) : LauncherItem() {

    /** The marker shown at the end of the item's row: its section key. */
    val action: SectionKey
        get() = user

    @JvmField
    protected val context: Context = params.context
    @JvmField
    protected val iconCache: KeyedMaps = params.iconCache
    @JvmField
    protected val database: Database = params.database
    @JvmField
    protected val iconProvider: PrefsStore = params.iconProvider
    @JvmField
    protected val resolver: GestureHelper = params.resolver
    @JvmField
    protected val folderStore: FolderStore = params.folderStore
    @JvmField
    protected val errorPolicy: ErrorPolicy = params.errorPolicy

    /**
     * Holds the plain icon when isCacheEnabled is false; it stays null until loadIcon first runs.
     */
    private var lastDrawable: Drawable? = null

    private val _instanceId = idCounter.getAndIncrement()

    @JvmField
    val isPrimaryUser: Boolean
    @JvmField
    val isPrivateSpace: Boolean

    init {
        // When key.user is null, profileType stays null, so isPrimaryUser and isPrivateSpace are
        // both false.
        val profileType = key.user?.let { errorPolicy.getProfileType(it) }
        isPrimaryUser = profileType == UserProfileType.PRIMARY
        isPrivateSpace = profileType == UserProfileType.PRIVATE_SPACE
    }

    private var cachedDrawable: Drawable? = null

    protected abstract suspend fun fetchIcon(context: Context, badged: Boolean): Drawable?

    protected open val isCacheEnabled: Boolean
        get() = false

    open val lastUsedTime: Long?
        get() = null

    @JvmField
    val usageStatsLauncher = LazyProvider(::makeUsageStatsIntent)

    /**
     * A null position falls back to 0.
     */
    @JvmField
    protected val fallbackValue: Int = position ?: 0

    /**
     * True only for private-space items whose isAllowed is false; with the base isAllowed of true
     * it is always false.
     */
    val isPrivateSpaceOnly: Boolean
        get() = isPrivateSpace && !isAllowed

    open val isDragEnabled: Boolean
        get() = true

    open val isAvailable: Boolean
        get() = true

    open val isLocked: Boolean
        get() = false

    /** False here; shortcut items override it, as they do isPersistable and supportsBounds. */
    open val isEditable: Boolean
        get() = false

    open val isAllowed: Boolean
        get() = true

    open val isHidden: Boolean
        get() = false

    /**
     * Opens the system app usage settings, with the package of key passed as the package-name
     * extra.
     */
    private fun makeUsageStatsIntent(): Intent =
        Intent(Settings.ACTION_APP_USAGE_SETTINGS).putExtra(Intent.EXTRA_PACKAGE_NAME, key.packageName)

    /**
     * Resolves the details of this item through [tagged].
     */
    protected open suspend fun <T : Any> fetchDetails(tagged: Tagged): T? =
        (tagged as TagResolver).resolve(this, false) as T?

    fun launch(
        target: LaunchTarget,
        view: View,
        actionView: ActionView? = null
    ) {
        // The returned Bundle becomes the bundle argument of startItem.
        val launcherAppsCompat = ScaleUpOptions.makeScaleUpOptions(context, view)
        startItem(target, view, actionView, launcherAppsCompat)
    }

    companion object {

        private val iconMap: LinkedHashMap<Any, Any> = LinkedHashMap()

        val TYPE_SHORTCUT = ItemType(15)
        val TYPE_WIDGET = ItemType(16)
        val TYPE_FOLDER = ItemType(17)

        private val idCounter = AtomicInteger()

        /** Least recently used first; never used items come first. */
        @JvmField
        val DEFAULT_ORDER: Comparator<AbstractIconItem> = compareBy { it.lastUsedTime ?: Long.MIN_VALUE }

        /** Smart sort: most recently used first, never used last, ties by label. */
        @JvmField
        val SMART_SORT_COMPARATOR: Comparator<AbstractIconItem> =
            compareByDescending<AbstractIconItem> { it.lastUsedTime ?: Long.MIN_VALUE }.thenBy(String.CASE_INSENSITIVE_ORDER) { it.stringKey }

        /** By label, ignoring case. */
        @JvmField
        val DEFAULT_COMPARATOR: Comparator<AbstractIconItem> = compareBy(String.CASE_INSENSITIVE_ORDER) { it.stringKey }
    }

    open val isDeletable: Boolean
        get() = false

    override fun toString(): String {
        // Keeps the label out of the text; only itemKey is printed.
        return "Ii(l=***, i=$itemKey)"
    }

    /**
     * Reads from the same store that loadIcon writes to. With caching enabled, every item with an
     * equal itemKey sees the same icon.
     */
    val cachedIcon: Drawable?
        get() = if (isCacheEnabled) {
            require(isCacheEnabled)
            iconCache.primaryMap.get(itemKey) as Drawable?
        } else {
            lastDrawable
        }

    protected abstract fun startItem(target: LaunchTarget, view: View, actionView: ActionView?, bundle: Bundle)

    protected open val isPersistable: Boolean
        get() = false

    suspend fun resolveDetails(tagged: Tagged): ShownShortcutList? {
        val result: ShownShortcutList? = this.fetchDetails(tagged)
        // A result must be non-null exactly when isValidResult is true. A subclass with
        // isValidResult false that still returns a list makes this throw IllegalStateException.
        check(result != null && isValidResult || result == null && !isValidResult)
        return result
    }

    protected open val isValidResult: Boolean
        get() = true

    protected open fun sendBounds(controller: AppDetailsLauncher, sourceBounds: Rect, options: Bundle) {
        // Throws IllegalArgumentException unless a subclass enables supportsBounds.
        require(supportsBounds)
        controller.startAppDetails(key, null, sourceBounds, options)
    }

    /**
     * The base lastUsedTime is null, so this is false unless a subclass reports a usage time.
     */
    fun hasTarget(): Boolean = lastUsedTime != null

    /**
     * Returns the cached plain icon if there is one. Otherwise it fetches the icon unbadged,
     * substitutes a transparent ColorDrawable(0) when the fetch gives null, and stores the result,
     * so a failed fetch is not retried.
     */
    suspend fun loadIcon(context: Context): Drawable {
        cachedIcon?.let { return it }
        val drawable = fetchIcon(context, false) ?: ColorDrawable(0)
        if (isCacheEnabled) {
            require(isCacheEnabled)
            iconCache.primaryMap.put(itemKey, drawable)
        } else {
            this.lastDrawable = drawable
        }
        return drawable
    }

    /**
     * Each check throws IllegalStateException on failure. value must be nonzero and below 1 shl
     * 24; for example, 0x1000000 fails the second check, and so does any negative value. kind must
     * be below 256, and the item must be persistable.
     */
    fun validateKey() {
        check(itemKey.value != 0) { "SubId of $itemKey is 0" }
        check(itemKey.value ushr 24 == 0) { "SubId of $itemKey exceeds bit range" }
        check(itemKey.kind ushr 8 == 0) { "Type of $itemKey type exceeds bit range" }
        check(isPersistable) { "$this is not persistable because isPersistable is false." }
    }

    protected open val supportsBounds: Boolean
        get() = false

    private var cacheTimestamp = 0L

    /**
     * Works like loadIcon for the badged icon. It uses secondaryMap or cachedDrawable, so the
     * badged icon never overwrites the plain one.
     */
    suspend fun fetchBadgedIcon(context: Context): Drawable {
        cachedBadgedIcon?.let { return it }
        val drawable = fetchIcon(context, true) ?: ColorDrawable(0)
        if (isCacheEnabled) {
            require(isCacheEnabled)
            iconCache.secondaryMap.put(itemKey, drawable)
        } else {
            cachedDrawable = drawable
        }
        return drawable
    }

    private val cachedBadgedIcon: Drawable?
        get() = if (isCacheEnabled) {
            require(isCacheEnabled)
            iconCache.secondaryMap.get(itemKey) as Drawable?
        } else {
            cachedDrawable
        }

    /**
     * Items compare equal whenever their itemKey matches, even if their labels differ. The method
     * is final, so subclasses cannot break the match with hashCode.
     */
    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AbstractIconItem) return false
        return itemKey == other.itemKey
    }

    final override fun hashCode(): Int = itemKey.packedValue()
}
