package app.core

/** A row of a popup showing a related item. */
open class PopupItem(val owner: AbstractIconItem, val item: AbstractIconItem, val index: Int, val enabled: Boolean,
        val factory: PopupFactory?)
