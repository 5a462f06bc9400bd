/*
 * Picks a drawable resource id for each launcher item (a resolver request, app, shortcut or
 * prefixed icon-id string) and hands it, together with a fallback drawable supplier, to a renderer
 * that runs on the IO dispatcher. Prefixed keys ("app_", "cat_", "act_") connect item names to the
 * three shared id maps. A package name resolves to its own app icon, else to the first of its
 * server-reported categories that has an icon, else to an unknown-app icon. Every non-null path
 * goes through loadSimpleIcon, where isPrimary picks the primary or secondary renderer.
 */
package app.core

import android.content.ComponentName
import android.content.Context
import android.graphics.drawable.Drawable
import dralalio.launcher.R
import dralalio.launcher.util.exception.ServerConnectionException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.Koin
import org.koin.core.context.GlobalContext

class ShortcutIconResolver(
	private val context: LauncherContext,
	@JvmField val packageName: String,
	cache: IconCache,
	iconSize : Int,
) : CacheStats, ShortcutIconSource, IconPackResult {
	/**
	 * Fetched from Koin's global context on first use; the synchronized lazy makes concurrent
	 * first callers share one instance.
	 */
	private val resolverService: ResolverService by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<ResolverService>() }
	val appIds : LinkedHashMap<String, Int> = KeyMaps.appIcons
	private val categoryIds : LinkedHashMap<String, Int> = KeyMaps.categoryIcons
	private val actionIds : LinkedHashMap<String, Int> = KeyMaps.actionIcons
	private val iconConfig = cache.getSettings()
	private val primaryLoader : IconRenderer = IconRenderer(context, cache, iconConfig, iconSize)
	/**
	 * When useVariantRenderers is off, this is the primary renderer itself, so isPrimary then
	 * makes no difference.
	 */
	private val secondaryLoader : IconRenderer = if (context.useVariantRenderers) IconRenderer(context, iconConfig, iconSize, mode = 2) else this.primaryLoader
	private val fallbackLoader : IconRenderer = if (context.useVariantRenderers) IconRenderer(context, iconConfig, iconSize, mode = 1) else this.primaryLoader
	/**
	 * Returns a key only for packages present in appIds, e.g. "app_" followed by the package name;
	 * unknown packages give null.
	 */
	fun toAppKey(packageName: String): String? =
		if (appIds.containsKey(packageName)) "app_$packageName" else null

	override fun toCategoryKey(packageName: String): String? =
		if (categoryIds.containsKey(packageName)) "cat_$packageName" else null

	override fun getFolderKey(): String = "act_folder"
	override fun getComponentKey(component: ComponentName): String? {
		return this.toAppKey(component.packageName)
	}

	override fun getPackageName(): String {
		return this.packageName
	}

	/**
	 * Strips the four-character prefix before lookup, so "cat_games" reads categoryIds["games"];
	 * an unknown prefix or missing entry gives null.
	 */
	fun getIconResId(name: String): Int? = when {
		name.startsWith("cat_") -> categoryIds[ name.substring(4) ]
		name.startsWith("app_") -> appIds[ name.substring(4) ]
		name.startsWith("act_") -> when (name.substring(4)) {
			"folder" -> R.drawable.ic_ip_act_folder
			else -> null
		}

		else -> null
	}

	override suspend fun getIconPack(): Any? {
		return context.iconPack
	}

	/**
	 * Accepts every request; request types loadIcon cannot render come back as null there.
	 */
	override fun canHandle(request: AbstractIconItem): Boolean {
		return true
	}

	/**
	 * Dispatches on the request's runtime type; isFile supplies the fallback drawable,
	 * primaryIndex is passed on as the colour scheme and fromPack selects the renderer.
	 */
	override suspend fun loadIcon(
		context: Context,
		request: AbstractIconItem,
		isFile: suspend () -> Drawable?,
		primaryIndex: Int,
		fromPack: Boolean
	): Drawable? {
		if (request is ResolverRequestHolder) {
			val key = IconCache.SesamePackageKey.of(request)
			val resId = request.resId
			// A resource id of 0 means nothing to draw, so no rendering is attempted.
			if (resId == 0) {
				return null
			}
			// Resolver requests fall back to the platform's default activity icon rather than the
			// caller's supplier.
			val defaultIcon: () -> Drawable? = { context.packageManager.defaultActivityIcon }
			return this.loadSimpleIcon(
				cacheKey = key,
				id = resId,
				configKey = defaultIcon,
				colorScheme = primaryIndex,
				isPrimary = fromPack
			)
		} else {
			if (request is ShortcutItem) {
				return this.loadAppIcon(
					app = request.packageInfo,
					configKey = isFile,
					id = primaryIndex,
					isPrimary = fromPack
				)
			} else {
				if (request is SesameShortcutPreference) {
					return this.loadDrawable(
						item = request.getShortcutInfo(),
						configKey = isFile,
						colorScheme = primaryIndex,
						isPrimary = fromPack
					)
				} else {
					// Empty and null requests produce no icon; any other request is resolved by
					// its source name below.
					if (request is EmptyRequest) {
						return null
					}
					if (request is NullRequest) {
						return null
					}
					val key2 = IconCache.SesamePackageKey.of(request)
					return this.resolvePackageIcon(
						packageName = request.source.name,
						cacheKey = key2,
						id = primaryIndex,
						configKey = isFile,
						isPrimary = fromPack
					)
				}
			}
		}
	}

	/**
	 * Only the three known prefixes produce an icon. An unmapped "cat_" or "act_" name gives null,
	 * while "app_" always yields something, because resolvePackageIcon falls back to the
	 * unknown-app icon.
	 */
	override suspend fun resolveIconById(resId: String, cacheKey: IconCache.SesamePackageKey, id: Int, configKey: suspend () -> Drawable?, isPrimary: Boolean): Drawable? {
		var drawable: Drawable? = null
		// the resolved icon is cached apart from the item's own icon
		val idKey = IconCache.SesamePackageKey(cacheKey.packageName, IconIdKey(resId, cacheKey))
		// For category keys the fallback first tries the icon cached under the combined key, then
		// the caller's supplier.
		if (resId.startsWith("cat_")) {
			val resId2 = this.getIconResId(resId)
			drawable = if (resId2 != null) this.loadSimpleIcon(
				cacheKey = idKey,
				id = resId2,
				configKey = { context.loadCachedIcon(idKey) ?: configKey() },
				colorScheme = id,
				isPrimary = isPrimary
			) else null

		} else if (resId.startsWith("app_")) {
			drawable = this.resolvePackageIcon(
				packageName = resId.substring(startIndex = 4),
				cacheKey = idKey,
				id = id,
				configKey = configKey,
				isPrimary = isPrimary
			)
		} else {
			if (resId.startsWith("act_")) {
				val resId2 = this.getIconResId(resId)
				drawable = if (resId2 != null) this.loadSimpleIcon(
					cacheKey = idKey,
					id = resId2,
					configKey = { context.loadCachedIcon(idKey) ?: configKey() },
					colorScheme = id,
					isPrimary = isPrimary
				) else null
			} else {
				drawable = null
			}
		}
		return drawable
	}

	override suspend fun loadShortcutIcon(shortcutInfo: ShortcutItemBase, drawable: Drawable, id: Int, isPrimary: Boolean): Drawable? {
		val shortcutIcon: () -> Drawable? = { drawable }
		return this.loadDrawable(
			item = shortcutInfo,
			configKey = shortcutIcon,
			colorScheme = id,
			isPrimary = isPrimary
		)
	}

	/**
	 * Uses the package name for lookup but keys the cache by the package info itself.
	 */
	override suspend fun loadAppIcon(app: PackageInfo2, configKey: suspend () -> Drawable?, id: Int, isPrimary: Boolean): Drawable? {
		val packageName = app.info.getPackageName()
		return this.resolvePackageIcon(
			packageName = packageName,
			cacheKey = IconCache.SesamePackageKey.of(app),
			id = id,
			configKey = configKey,
			isPrimary = isPrimary
		)
	}

	/**
	 * The id never comes back null, so a render is always requested; the fallback tries the
	 * package's own icon before the caller's supplier.
	 */
	suspend fun resolvePackageIcon(packageName: String, cacheKey: IconCache.SesamePackageKey, id: Int, configKey: suspend () -> Drawable?, isPrimary: Boolean): Drawable? {
		val iconId = this.resolveCategoryIcon(resId = packageName)
		return this.loadSimpleIcon(
			cacheKey = cacheKey,
			id = iconId,
			configKey = { context.loadPackageIcon(packageName) ?: configKey() },
			colorScheme = id,
			isPrimary = isPrimary
		)
	}

	override fun isCustomIconAllowed(): Boolean = false

	/**
	 * Renders on Dispatchers.IO so suspending callers do not block their own dispatcher.
	 */
	private suspend fun loadSimpleIcon(
		cacheKey: IconCache.SesamePackageKey,
		id: Int,
		configKey: suspend () -> Drawable?,
		colorScheme: Int,
		isPrimary: Boolean
	): Drawable? = withContext(Dispatchers.IO) {
		val renderer = if (isPrimary) primaryLoader else secondaryLoader
		renderer.render(id, configKey, colorScheme, cacheKey)
	}

	suspend fun loadDrawable(
		item:ShortcutItemBase,
		configKey: suspend () -> Drawable?,
		colorScheme: Int,
		isPrimary: Boolean
	): Drawable? {
		// The cache key pairs the item's package name with the item's own id, so shortcuts of one
		// package are cached separately.
		val id = IconCache.SesamePackageKey.idOf(item)
		val cacheKey = IconCache.SesamePackageKey(item.getPackageName(), id)
		val checkResult = item.getPackageNameCheck()
		// Check results 3 and 4 get the folder and diagonal-link icons; 0 and every other value
		// resolve through the package.
		return when (checkResult) {
			0 -> {
				// shortcuts into the launcher itself get the slash icon
				if (item.getPackageName() == "dralalio.launcher") {
					this@ShortcutIconResolver.loadSimpleIcon(
						cacheKey = cacheKey,
						id = R.drawable.ic_ip_act_slash,
						configKey = { context.loadCachedIcon(cacheKey) ?: configKey() },
						colorScheme = colorScheme,
						isPrimary = isPrimary,
					)
				} else {
					this@ShortcutIconResolver.resolvePackageIcon(
						packageName = item.getPackageName(),
						cacheKey = cacheKey,
						id = colorScheme,
						configKey = configKey,
						isPrimary = isPrimary
					)
				}
			}

			3 -> {
				this@ShortcutIconResolver.loadSimpleIcon(
					cacheKey = cacheKey,
					id = R.drawable.ic_ip_act_folder,
					configKey = { context.loadCachedIcon(cacheKey) ?: configKey() },
					colorScheme = colorScheme,
					isPrimary = isPrimary,
				)
			}

			4 -> {
				this@ShortcutIconResolver.loadSimpleIcon(
					cacheKey = cacheKey,
					id = R.drawable.ic_ip_act_link_diagonal,
					configKey = { context.loadCachedIcon(cacheKey) ?: configKey() },
					colorScheme = colorScheme,
					isPrimary = isPrimary,
				)
			}

			else -> {
				this@ShortcutIconResolver.resolvePackageIcon(
					packageName = item.getPackageName(),
					cacheKey = cacheKey,
					id = colorScheme,
					configKey = configKey,
					isPrimary = isPrimary
				)
			}
		}
	}

	/**
	 * Icons from this source are on unless turned off.
	 */
	override fun isEnabledByDefault(): Boolean = true

	override fun getKoin(): Koin = GlobalContext.get()

	/**
	 * Concurrent map, so stickers can be stored from several coroutines.
	 */
	private val stickers = java.util.concurrent.ConcurrentHashMap<String, Any>()

	/** A sticker icon by name: the one kept from before, else computed and kept. */
	suspend fun loadStickerIcon(name: String, compute: suspend () -> Any?): Any? =
		stickers[name] ?: compute()?.also { stickers[name] = it }

	/**
	 * Same lookup order as resolveCategoryIcon but reports which kind of icon would be chosen. If
	 * the server call fails, a package not in appIds is classed FALLBACK.
	 */
	suspend fun classifyItem(mode: String): ItemKind {
		if (this.appIds.containsKey(mode)) {
			return ItemKind.INDIVIDUAL
		}
		// without a server connection no categories are known
		val categoryList: Collection<String> = try {
			resolverService.categoryNames(mode, true)
		} catch (e: ServerConnectionException) {
			emptyList()
		}
		// Returns on the first category with an icon, so the order of the service's list decides
		// ties.
		for (category in categoryList) {
			if (this.categoryIds[category] != null) {
				return ItemKind.CATEGORY
			}
		}
		return ItemKind.FALLBACK
	}

	/**
	 * Example: a package missing from appIds whose categories come back as ["x", "games"], with
	 * only "games" mapped, gets the games icon. With no mapped category, or on a connection
	 * failure, it gets the unknown-app icon.
	 */
	suspend fun resolveCategoryIcon(resId: String): Int {
		val appIcon = this.appIds[resId]
		if (appIcon != null) {
			return appIcon
		}
		// without a server connection no categories are known
		val categoryList: Collection<String> = try {
			resolverService.categoryNames(resId, true)
		} catch (e: ServerConnectionException) {
			emptyList()
		}
		for (category in categoryList) {
			val categoryIcon = this.categoryIds[category]
			if (categoryIcon != null) {
				return categoryIcon
			}
		}
		// Default for packages with neither an app icon nor any mapped category.
		return R.drawable.ic_ip_act_unknown_app
	}
}
