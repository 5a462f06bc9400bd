/*
 * Produces a shortcut's icon drawable by running mapToAdaptiveIconResult on the IO dispatcher. It
 * then mirrors the shortcut's enabled state onto the drawable before returning it.
 */
package app.core

import kotlinx.coroutines.withContext

class IconPackSpec(
    val tint: DeepLinkHandler,
    val target: AppDatabase,
    val cachePolicy: PrefsStore,
    val color: ShapeProvider,
    val cacheProvider: ActionHandler,
    val packOverride: FolderStore,
) {
    suspend fun resolveBitmap(
        entry: ShortcutItem,
        backEnd: Boolean,
    ): GrayableBitmapDrawable? {
        // The mapping runs on Dispatchers.IO so its work stays off the caller's thread; a null
        // result passes straight through.
        val disk: GrayableBitmapDrawable? =
            withContext(kotlinx.coroutines.Dispatchers.IO) {
                mapToAdaptiveIconResult(
                    item = entry,
                    src = backEnd,
                )
            }

        // setEnabled runs only when a drawable came back; otherwise the method returns null.
        return (disk)?.apply { setEnabled(entry.isEnabled) }
    }
}
