/*
 * Adds container and id shortcuts over an item's packed key.
 */
package app.core

/** The owner seen as a container of items: its own packed id. */
val AbstractIconItem.container: PackedId get() = itemKey

fun PackedId.id(): Int = packedValue()
