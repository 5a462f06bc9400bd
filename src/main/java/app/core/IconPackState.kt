/*
 * Suspend contract a preview dialog calls to list the items, draw each item's icon with a handler,
 * and compute picker state from an input and a value.
 */
package app.core

import android.graphics.drawable.Drawable

/**
 * An icon pack as previewed in its dialog: the items it has icons for, each item's icon as drawn
 * by the pack, and the pack's state for the picker.
 */
interface IconPackState {
    suspend fun loadItems(): List<AbstractIconItem>

    suspend fun resolveIcon(item: AbstractIconItem, handler: PackActionHandler): Drawable?

    suspend fun resolveState(input: Any?, value: Any?): Any?
}
