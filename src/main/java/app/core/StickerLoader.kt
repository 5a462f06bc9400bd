/*
 * prepare returns an untyped value, which loadStickerIcons takes back as base; only the load
 * suspends.
 */
package app.core

// Prepares the sticker base style and loads sticker icons onto it.
interface StickerLoader {
    fun prepare(base: IconSpec): Any

    suspend fun loadStickerIcons(items: List<StickerItem>, base: Any)
}
