package app.core

/** What a popup data source loads for an item: kind, index of the item, maximum count, offset. */
data class ItemQuery(val kind: Int, val index: Int, val limit: Int, val offset: Int)
