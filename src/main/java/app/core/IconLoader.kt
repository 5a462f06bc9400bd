/*
 * Routes each load through one of the item's own icon methods with the stored context; apps and
 * display are held for callers to read.
 */
package app.core

import android.content.Context
import android.graphics.drawable.Drawable

/**
 * Loads launcher item icons with the application context, badged or not, through the items' own
 * icon caches. It also carries the launcher apps source and the display info that callers use to
 * load activity icons at the display's density.
 */
class IconLoader(
    @JvmField val context: Context,
    @JvmField val apps: Any,
    @JvmField val display: Any,
) {
    /**
     * badged true calls fetchBadgedIcon and false calls loadIcon; load always takes the unbadged
     * branch.
     */
    suspend fun loadDrawable(item: AbstractIconItem, badged: Boolean): Drawable =
        if (badged) item.fetchBadgedIcon(context) else item.loadIcon(context)

    /** The item's plain icon, or null without an item. */
    suspend fun load(item: AbstractIconItem?): Drawable? = item?.let { loadDrawable(it, false) }
}
