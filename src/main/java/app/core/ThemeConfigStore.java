/*
 * Declares icon lookups for the theme settings. Every method takes a continuation and returns
 * Object, which is how a Kotlin suspend function looks from Java, so a result may come back
 * through the continuation instead of the return value.
 */
package app.core;

/** Store of the theme settings, looked up by this key and handed to the controllers that read them. */
public interface ThemeConfigStore {
    /** The showcase icon of a listed key, rendered for the item; scaling off renders at base size. */
    Object loadShowcaseIcon(android.content.Context context, IconSpec item, String key, boolean adjustScaling,
            kotlin.coroutines.Continuation<? super Object> continuation);

    /** The icon id the pack has for the key, or null. */
    Object resolveIconId(android.content.Context context, String key, kotlin.coroutines.Continuation<? super Integer> continuation);

    /**
     * Works over the given sticker items and reports only completion, with no value.
     */
    Object loadStickerIcons(java.util.List<StickerItem> items, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    Object queryIconType(AnyconItem item, kotlin.coroutines.Continuation<? super Enum<?>> continuation);
}
