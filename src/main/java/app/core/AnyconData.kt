/*
 * Backs four icon-pack interfaces with one preferences object, one icon cache and an in-memory
 * sticker map. Items come from the static icon id table, and each one loads its id as its icon.
 * Once loadStickerIcons records a key, iconTypeOf reports that item as a sticker, and every other
 * item as an outline.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import dralalio.launcher.icon.icon_pack.builtin.IconPackStyle
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The built-in icon pack's data: its items (the keys with a bundled icon id), the changes of the
 * icon settings in the preferences, icons drawn at the icon cache's largest size, and the sticker
 * icons loaded per item key, which make that item's recorded icon type a sticker.
 */
class AnyconData(private val preferences: SharedPreferences, private val cache: IconCache) :
    AnyconSource, AnyconSettings, AnyconPackStore, StickerLoader {
    /**
     * Entries are only ever added, so once an item is a sticker it stays one for this object's
     * lifetime.
     */
    private val stickers = ConcurrentHashMap<String, Any>()

    override suspend fun anyconItems(): List<AnyconItem> = AnyconIconTable.iconIdByKey.map { (key, id) ->
        object : AnyconItem(Component(key)) {
            override suspend fun loadIcon(context: Context): Any? = id
        }
    }

    override fun iconChanges(): Flow<Any?> = callbackFlow {
        // Each change emits the changed key. On Android 11 and later, clearing the preferences
        // emits null.
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key -> trySend(key) }
        preferences.registerOnSharedPreferenceChangeListener(listener)
        // The listener stays registered until the flow's collector stops.
        awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }

    override fun toIconDrawable(drawable: Drawable): Drawable {
        val size = cache.maxIconSize
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        // This also resizes the caller's drawable. With a largest size of 192, the bitmap is 192
        // by 192 ARGB, which is 147,456 bytes.
        drawable.setBounds(0, 0, size, size)
        drawable.draw(Canvas(bitmap))
        return BitmapDrawable(cache.appContext.resources, bitmap)
    }

    override fun iconTypeOf(item: AnyconItem): AnyconPackStore.TypeEntry =
        AnyconPackStore.TypeEntry(if (stickers.containsKey(item.component.key)) IconPackStyle.STICKER else IconPackStyle.OUTLINE)

    /** The sticker style's base is the spec parsed from its key. */
    override fun prepare(base: IconSpec): Any = base

    override suspend fun loadStickerIcons(items: List<StickerItem>, base: Any) {
        // A repeated key overwrites its entry, and every key maps to the same base.
        for (item in items) stickers[item.key] = base
    }
}
