/*
 * Picks one of the icon source's three loaders and hands it the size, subject, flags and key to
 * build the bitmap.
 */
package app.core

class ResolveBlock(private val useSmallIcon: Boolean, private val iconSource: IconSource, private val iconSize: Int, private val subject: ObjectFunction, private val flags: Int, private val iconKey: IconKey?) {

    suspend fun resolve(): Any? {
        // the loader is picked at call time, from the source's current configuration
        val loader: IconRenderer = if (useSmallIcon) if (
                OfferMapper.hasSmallIcon(
                    iconSource.iconConfig
                )
            ) {
                iconSource.secondaryLoader
            } else {
                iconSource.fallbackLoader
            } else {
                iconSource.primaryLoader
            }
        // The loader's result, including null, is returned unchanged.
        return loader.computeBitmap(iconSize, subject, flags, iconKey)
    }
}
