/*
 * Implements IconPackState on top of the item repository and the icon loader, so the preview lists
 * the sorted visible items and draws each with its unbadged icon. resolveState builds a new
 * PickerContext on each call; for example, input a with value null gives enabled false and dirty
 * true.
 */
package app.core

import android.graphics.drawable.Drawable

/** The launcher's visible items as an icon pack preview shows them, each icon as the icon loader draws it. */
class IconPackPreview(private val items: ItemRepository, private val icons: IconLoader) : IconPackState {
    @Suppress("UNCHECKED_CAST")
    override suspend fun loadItems(): List<AbstractIconItem> = items.getSortedVisibleItems() as List<AbstractIconItem>

    /**
     * Every item gets the same plain icon the loader gives elsewhere, whatever handler is passed.
     */
    override suspend fun resolveIcon(item: AbstractIconItem, handler: PackActionHandler): Drawable? = icons.loadDrawable(item, false)

    /** The picker's state for moving from [input] to [value]: started, applicable once a value is chosen, dirty when it differs. */
    override suspend fun resolveState(input: Any?, value: Any?): Any? =
        PickerContext().apply { active = true; enabled = value != null; dirty = input != value }
}
