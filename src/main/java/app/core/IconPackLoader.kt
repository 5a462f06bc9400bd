/*
 * Renders and resolves launcher icons, mostly for anycon items. String keys map to icon ids
 * through a static table, then a search of the icon pack's items, then the base theme style.
 * Loaded drawables are converted by the pack store, and showcase icons are rendered at a scale
 * that depends on the display. Rendering and conversion run on the IO dispatcher, while sticker
 * and icon-type work runs inside a database transaction through scope.
 */
package app.core

import android.content.Context
import android.graphics.drawable.Drawable
import dralalio.launcher.icon.icon_pack.builtin.IconPackConfig.Sticker.ColorPalette
import dralalio.launcher.icon.icon_pack.builtin.IconPackStyle
import dralalio.launcher.theming.ThemeManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import np.NPFog

/**
 * Provides icons for launcher items.
 */
class IconPackLoader(val scope: dralalio.launcher.savesystem.Database, val iconRepository: PrefsStore, val resources: GestureHelper, val iconLoader: IconLoader, val anyconStore: AnyconStore, val packStore: AnyconPackStore, val stickerLoader: StickerLoader, val themeProvider: ThemeProvider, val settings: AnyconSettings, val iconPack: AnyconSource) : ThemeConfigStore
{
	val iconFlow = LazyProvider { settings.iconChanges() }

	// The cast throws ClassCastException at construction if themeProvider is not a ThemeManager.
	val defaultIconId: Int = (themeProvider as ThemeManager).baseThemeStyle

	internal suspend fun lookupIconId(context: Context, key: String): Int {
		// The static table is checked first without suspending. Only on a miss does resolveIconId
		// scan the pack, and a null from it falls back to defaultIconId, so the result is never
		// null.
		return AnyconIconTable.iconIdByKey[key]
			?: resolveIconId(context, key)
			?: defaultIconId        // no item with this key
	}

	internal suspend fun loadDrawable(context: Context, request: AbstractIconItem): Drawable {
		// If iconLoader returns null, a bundled drawable resource is used instead.
		val drawable = iconLoader.loadDrawable(request, true) ?: context.getDrawable(NPFog.d(2143162039))
		return withContext(Dispatchers.IO) {
			packStore.toIconDrawable(drawable)
		}
	}

	private suspend fun loadIconAsync(context: Context, item: IconSpec, size: Int): Any {
		// Generic items get a loader that always yields null, so renderIcon receives no icon id
		// for them.
		val iconIdLoader: suspend () -> Int? = { null }
		val scale = if (isHighResDisplay(context)) 2 else 1
		return withContext(Dispatchers.IO) {
			anyconStore.renderIcon(item, scale, size, iconIdLoader)
		}
	}

	override suspend fun loadShowcaseIcon(
		context: Context,
		item: IconSpec,
		key: String,
		adjustScaling: Boolean
	): Any {
		// Keys missing from the showcase table throw IllegalArgumentException. The mapped value is
		// the render size.
		require(key in AnyconIconTable.showcaseIconByKey) {
			"Loading showcase icon only available for items with individual anycon icon"
		}
		val size = requireNotNull(AnyconIconTable.showcaseIconByKey[key])
		val iconIdLoader: suspend () -> Int? = { lookupIconId(context, key) }
		val scale = when {
			// For example, adjustScaling true on a high-res display gives 2, and adjustScaling
			// false always gives 0.
			!adjustScaling -> 0 /* no scaling */; isHighResDisplay(context) -> 2; else -> 1
		}
		return withContext(Dispatchers.IO) {
			anyconStore.renderIcon(item, scale, size, iconIdLoader)
		}
	}

	/**
	 * Note: `key` is matched against the component key of the anycon items.
	 */
	override suspend fun resolveIconId(context: Context, key: String): Int? {
		// On duplicate keys the first match wins. No match yields null.
		return iconPack.anyconItems().firstOrNull { it.component.key == key }
			?.let { IconIdExtractor.DEFAULT.extract(it.loadIcon(context)) }
	}

	override suspend fun loadStickerIcons(items: List<StickerItem>) {
		val palettes = listOf(ColorPalette.APP_COLORS)
		val style = IconPackStyle.STICKER
		val keyBuilder = StringBuilder("~nld.")
		keyBuilder.append(style.serialized)
		// joinTo writes its "." prefix even for an empty list, so this check keeps the key from
		// ending in a dot. With one palette the key is "~nld.<style>.<palette>".
		if (palettes.isNotEmpty()) {
			palettes.joinTo(keyBuilder, ".", ".") { it.serialized }
		}
		val baseItem = IconSpec.parse(keyBuilder.toString(), themeProvider)
		val stickerItem = withContext(Dispatchers.IO) {
			stickerLoader.prepare(baseItem)
		}
		// Preparation runs on IO before the transaction, so only the final load is held inside it.
		scope.withTransaction { stickerLoader.loadStickerIcons(items, stickerItem) }
	}

	override suspend fun queryIconType(item: AnyconItem): Enum<*> {
		return scope.withTransaction { packStore.iconTypeOf(item) }.type
	}

	companion object

	/** Apps hidden from the drawer that may be voted for too; this loader keeps none of them. */
	fun loadHiddenApps(context: Context): List<VotableApp> = emptyList()

	/** Sends this week's icon vote. No voting server is reachable here (stand-in): the vote is only logged. */
	suspend fun castWeeklyVote(apps: List<VotableApp>) {
		android.util.Log.i("IconPackLoader", "weekly icon vote: " + apps.size + " apps")
	}
}
