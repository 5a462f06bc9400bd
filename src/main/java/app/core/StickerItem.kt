package app.core

// An item shown as a sticker icon, by its item key.
class StickerItem(@JvmField val key: String)
